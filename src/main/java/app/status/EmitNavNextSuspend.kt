/*
 * Sends PageNavigation.Next into the view model's selection flow for its collectors to act on.
 */
package app.status

suspend fun emitNavNextSuspend(viewModel: InterestViewModel) {
    viewModel.selectionFlow.emit(PageNavigation.Next)
}
