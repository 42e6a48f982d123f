/*
 * Runs a benefit list screen from TicketListViewModel, using three coroutines in the view
 * lifecycle scope. One passes navigation events to the event bus, one starts loading benefits, and
 * one shows each toast message as a short Toast. All three run at the same time and stop when the
 * view is destroyed.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import app.mypage.TicketListViewModel
import app.dialog.EventBus as Navigator
import app.mypage.loadBenefits
import app.mypage.moveAction
import app.mypage.toastMessage

@AndroidEntryPoint
class UsableBenefitCollectionFragment : app.ui.HiltToolbarFragment(R.layout.fragment_usable_benefit_collection) {

    /**
     * viewModels with the fragment as owner resolves to the same instance that viewModelLazy
     * yields.
     */
    val viewModel: AppViewModel by viewModels<TicketListViewModel>()
    override val navigator get() = viewModel

    /** The same view model's lazy, as a field for the Java coroutines (CollectBenefitCoroutine). */
    @JvmField
    val viewModelLazy: Lazy<TicketListViewModel> = viewModels<TicketListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            (viewModel as TicketListViewModel).moveAction.collect { Navigator.bus.navigate(it) }
        }
        // Loading and toast collection are launched separately, so a suspended load does not hold
        // back toasts.
        with(viewLifecycleOwner.lifecycleScope) {
            launch {
                (viewModel as TicketListViewModel).loadBenefits()
            }
            launch {
                (viewModel as TicketListViewModel).toastMessage.collect { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
