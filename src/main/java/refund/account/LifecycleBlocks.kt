package refund.account

import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The account-refund screen's collection run by [CreatedLifecycleCollector]: the bank-sheet
 * navigation events and the refresh result, side by side as the fragment runs them. No evidence
 * beyond CreatedLifecycleCollector for running them from CREATED.
 */
internal suspend fun AccountRefundLifecycleBlock(fragment: AccountRefundFragment) = coroutineScope {
    launch { BankSheetCollector(fragment) }
    launch { RefreshCollector(fragment) }
}

/**
 * The refund-terms screen's event collection run by [TermsRepeatOnCreatedCollector]
 * (RefundTermsCollector). No evidence beyond TermsRepeatOnCreatedCollector.
 */
internal suspend fun TermsLifecycleBlock(fragment: RefundTermsFragment) = RefundTermsCollector(fragment)()
