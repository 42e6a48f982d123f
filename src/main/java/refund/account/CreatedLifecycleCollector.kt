/*
 * Runs AccountRefundLifecycleBlock once the fragment reaches CREATED, and cancels it when the
 * fragment is destroyed.
 */
package refund.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment

internal suspend fun CreatedLifecycleCollector(fragment: AccountRefundFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        AccountRefundLifecycleBlock(fragment)
    }
}
