/*
 * Keeps an activity-result contract together with the callback for its result, both with wildcard
 * types.
 */
package app.launcher

import androidx.activity.result.ActivityResultCallback as ResultCallback
import androidx.activity.result.contract.ActivityResultContract as ResultContract

internal class ResultLauncherHolder(
    val contract: ResultContract<*, *>,
    val callback: ResultCallback<*>,
)
