/*
 * Runs the refresh collection only while the fragment is at least STARTED. It is cancelled on stop
 * and started again on the next start.
 */
package refund.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment

internal suspend fun RefreshLifecycleCollector(fragment: AccountRefundFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        RefreshCollector(fragment)
    }
}
