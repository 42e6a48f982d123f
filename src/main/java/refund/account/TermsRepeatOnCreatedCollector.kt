/*
 * Runs TermsLifecycleBlock for the terms fragment once it reaches CREATED, and cancels it when the
 * fragment is destroyed.
 */
package refund.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment

internal suspend fun TermsRepeatOnCreatedCollector(fragment: RefundTermsFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        TermsLifecycleBlock(fragment)
    }
}
