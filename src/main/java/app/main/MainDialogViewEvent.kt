/*
 * Pairs a dialog event type, which defaults to FINISH_AFFINITY, with an optional payload.
 */
package app.main

data class MainDialogViewEvent(
    val type: GetSummaryUseCase = GetSummaryUseCase.FINISH_AFFINITY,
    val value: Any? = null
)
