/*
 * Collects navigationEventsFlow and sends each value to the kind-0 handler, which opens the bank
 * sheet.
 */
package refund.account

import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment

internal suspend fun BankSheetCollector(fragment: AccountRefundFragment) {
    fragment.viewModel.navigationEventsFlow.collect(
        AccountRefundEventHandler(fragment, 0)
    )
}
