package jalvitro.mobile.ui.screen.refund.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.BaseToolbarFragment
import app.ui.binding.CheckoutFormBinding
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import jalvitro.mobile.ui.screen.refund.account.AccountRefundViewModel

/**
 * Hosts the bank-account refund form and turns the view model's one-off events into a bank sheet,
 * a refresh or a request.
 */
@AndroidEntryPoint
class AccountRefundFragment(

) : BaseToolbarFragment(
    R.layout.fragment_account_refund
) {

    val viewModel: AccountRefundViewModel by viewModels()
    override val navigator get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding<CheckoutFormBinding>()

        // A click passes the whole form binding on, while a switch change passes only its new
        // value.
        setCallbacks(
            onClick = { onLifecycleEvent(EVENT_BANK_SHEET, binding) },
            onSwitchChange = { onLifecycleEvent(EVENT_REMEMBER, it) }
        )

        // All three collectors share the same view lifecycle scope
        val scope = viewLifecycleOwner.lifecycleScope

        scope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            // collectLatest cancels an unfinished handler when a newer event arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.bankEvent.collectLatest {

                    CheckoutBankSheet.newInstance(fragmentManager)
                        .showNow(this@AccountRefundFragment, ADAPTER_ACTION)
                }
            }
        }

        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshEvent.collectLatest {

                    onLifecycleEvent(EVENT_REFRESH)
                }
            }
        }

        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.createEvent.collectLatest {

                    onLifecycleEvent(EVENT_REQUEST)
                }
            }
        }
    }
}
