/*
 * Collects resultEventsFlow; each value makes the kind-1 handler send the refresh result and go
 * back.
 */
package refund.account

import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment

internal suspend fun RefreshCollector(fragment: AccountRefundFragment) {
    fragment.viewModel.resultEventsFlow.collect(
        AccountRefundEventHandler(fragment, 1)
    )
}
