/*
 * Sends a single Unit signal through the view model's clearFlow.
 */
package app.developer

suspend fun emitClearSignal(viewModel: DeveloperMenuViewModel) {
    viewModel.clearFlow.emit(Unit)
}
