/*
 * Collects the My fragment's view model selection flow with InterestMyEventCollector. The call
 * stays suspended while collection continues.
 */
package app.status

import jalvitro.mobile.ui.screen.interest.InterestMyFragment

suspend fun interestMyCollectSuspend(fragment: InterestMyFragment) {

    val viewModel = fragment.getViewModel()

    viewModel.selectionFlow.collect(InterestMyEventCollector(fragment))
}
