/*
 * Sends PageNavigation.Previous into the view model's selection flow for its collectors to act on.
 */
package app.status

suspend fun emitNavPreviousSuspend(viewModel: InterestViewModel) {
    viewModel.selectionFlow.emit(PageNavigation.Previous)
}
