/*
 * Hosts the refund account screen, whose layout is inflated through the base toolbar fragment and
 * whose Hilt view model also serves as the navigator. After the view exists, two collectors are
 * each launched in their own coroutine on the view lifecycle scope.
 */
package jalvitro.mobile.ui.screen.refund.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.HiltToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import refund.account.BankSheetLifecycleCollector
import refund.account.RefreshLifecycleCollector
import refund.account.RefundAccountViewModel

@AndroidEntryPoint
class AccountRefundFragment(

) : HiltToolbarFragment(
    R.layout.fragment_account_refund
) {

    val viewModel: RefundAccountViewModel by viewModels()
    /**
     * The getter returns the lazily created view model, so the navigator and the view model are
     * the same object.
     */
    override val navigator get() = viewModel

    companion object {
        const val defaultIndex = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Both collectors share the same view lifecycle scope
        val scope = viewLifecycleOwner.lifecycleScope

        // Navigation events open the bank sheet; result events set extra_refresh and leave.
        scope.launch { BankSheetLifecycleCollector(this@AccountRefundFragment) }
        // Separate launches let both collectors run at the same time, and lifecycleScope cancels
        // both when the view is destroyed.
        scope.launch { RefreshLifecycleCollector(this@AccountRefundFragment) }
    }
}
