/*
 * Collects the fragment's view model events, handing each one to a DispatchCollector built with
 * the fragment.
 */
package refund.account

import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment
import app.provider.DispatchCollector

class RefundTermsCollector(private val fragment: RefundTermsFragment) {
	suspend operator fun invoke() {
		fragment.viewModel.eventFlow.collect(DispatchCollector(fragment, 19))
	}
}
