/*
 * Emits OnUpdateInterest with a freshly built request, which the screen collectors relay to the
 * root view model.
 */
package app.status

suspend fun updateInterestSuspend(viewModel: InterestViewModel) {
    viewModel.selectionFlow.emit(OnUpdateInterest(InterestViewModel.buildRequest(viewModel)))
}
