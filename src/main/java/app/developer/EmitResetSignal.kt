/*
 * Sends a single Unit signal through the view model's resetFlow.
 */
package app.developer

suspend fun emitResetSignal(viewModel: DeveloperMenuViewModel) {
    viewModel.resetFlow.emit(Unit)
}
