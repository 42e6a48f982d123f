/*
 * A suspending helper that emits the given text on the view model's labelFlow.
 */
package app.share

suspend fun ShareLabelEmitter(viewModel: ShareContextsViewModel, text: String) {
    viewModel.labelFlow.emit(text)
}
