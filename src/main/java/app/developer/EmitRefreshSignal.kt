/*
 * Sends a single Unit signal through the view model's refreshFlow.
 */
package app.developer

suspend fun emitRefreshSignal(viewModel: DeveloperMenuViewModel) {
    viewModel.refreshFlow.emit(Unit)
}
