/*
 * Shows the account result screen and supplies a back-press handler. A result collector is bound
 * to the view lifecycle so that it runs only while the view is at least STARTED.
 */
package jalvitro.mobile.ui.screen.refund.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.HiltToolbarFragment
import app.ui.actions.BackPressHandler
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import refund.account.AccountResultCollector
import refund.account.AccountResultViewModel

@AndroidEntryPoint
class AccountResultFragment(

) : HiltToolbarFragment(
    R.layout.fragment_account_result
) {

    val viewModel: AccountResultViewModel by viewModels()
    override val navigator get() = viewModel

    /**
     * A new BackPressHandler bound to this fragment is built on every read of this property, not
     * cached.
     */
    override val onBackPressedCallback: BackPressHandler get() {

        return BackPressHandler(this, 6)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view falls below STARTED and runs it
            // again on each restart, so nothing is collected while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The trailing () calls the collector right after it is constructed.
                AccountResultCollector(this@AccountResultFragment)()
            }
        }
    }
}
