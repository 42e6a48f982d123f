/*
 * Emits Unit on the view model's navigationRequests flow as a navigation signal.
 */
package app.analysis

suspend fun EmitUnitCoroutine(viewModel: BrisaVelViewModel) {
    val signal = Unit
    viewModel.navigationRequests.emit(signal)
}
