/*
 * Emits the given text unchanged on the view model's textFlow.
 */
package app.developer

suspend fun emitTextSignal(viewModel: DeveloperMenuViewModel, text: String) {
    viewModel.textFlow.emit(text)
}
