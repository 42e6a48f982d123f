package reservation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts [PhoneEventEmitter] in the view model's scope, as the reservation ticket card's call click
 * does. No evidence beyond ConsultationListBinding.
 */
fun ReservationTicketViewModel.launchPhoneEvent(): Job =
    viewModelScope.launch { PhoneEventEmitter(this@launchPhoneEvent).emit() }
