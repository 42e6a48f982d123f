/*
 * Runs RefundTermsCollector while the fragment is at least STARTED, cancelling it on stop and
 * restarting it on each new start.
 */
package refund.account

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment

class RefundTermsStarter(private val fragment: RefundTermsFragment) {
	suspend operator fun invoke() {
		fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
			RefundTermsCollector(fragment)()
		}
	}
}
