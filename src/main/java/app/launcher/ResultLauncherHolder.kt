package app.launcher

import contract.ResultContract

/**
 * Pairs a contract with the callback that receives its result.
 */
internal class ResultLauncherHolder(
    val contract: ResultContract,
    val callback: ResultCallback,
)
