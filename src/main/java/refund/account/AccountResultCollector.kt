/*
 * Collects the fragment's close events, handing each one to a DispatchCollector built with the
 * fragment.
 */
package refund.account

import jalvitro.mobile.ui.screen.refund.account.AccountResultFragment
import app.provider.DispatchCollector

class AccountResultCollector(private val fragment: AccountResultFragment) {
	suspend operator fun invoke() {
		fragment.viewModel.closeEventsFlow.collect(DispatchCollector(fragment, 18))
	}
}
