/*
 * A suspending helper that emits the given text on the view model's textFlow.
 */
package app.share

suspend fun ShareTextEmitter(viewModel: ShareContextsViewModel, text: String) {
    viewModel.textFlow.emit(text)
}
