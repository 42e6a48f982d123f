/*
 * Sends a single Unit signal through the view model's warningFlow.
 */
package app.developer

suspend fun emitWarningSignal(viewModel: DeveloperMenuViewModel) {
    viewModel.warningFlow.emit(Unit)
}
