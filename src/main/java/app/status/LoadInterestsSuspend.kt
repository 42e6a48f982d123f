/*
 * Runs loadMyInterests and then loadInterestingProperties on the view model, one after the other.
 */
package app.status

suspend fun loadInterestsSuspend(viewModel: InterestViewModel) {
    InterestViewModel.loadMyInterests(viewModel)
    InterestViewModel.loadInterestingProperties(viewModel)
}
