/*
 * Shows the reservation phone check screen, with its ReservationTicketViewModel doubling as the
 * toolbar's navigator. Once the view exists it starts two collectors bound to this fragment and
 * makes the title bar's back event pop the navigation back stack.
 */
package jalvitro.mobile.ui.screen.reservation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.launch
import reservation.ReservationPhoneLifecycleCollector
import reservation.ReservationPhoneSyncCollector
import reservation.ReservationTicketViewModel

@AndroidEntryPoint
class ReservationPhoneFragment : BaseToolbarFragment(R.layout.fragment_phone_check) {

    private val viewModel: ReservationTicketViewModel by viewModels()
    override val navigator: AppViewModel get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setBackgroundColor(false)
        lifecycleScope.launch { ReservationPhoneLifecycleCollector(this@ReservationPhoneFragment)(this) }
        viewModel.titleBarModel.onBackEvent = { findNavController().popBackStack() }
        // Launched in viewLifecycleOwner's scope, so this collection is cancelled when the view is
        // destroyed and started again with the next view.
        viewLifecycleOwner.lifecycleScope.launch { ReservationPhoneSyncCollector(this@ReservationPhoneFragment)(this) }
    }
}
