/*
 * Loads one hospital's details and its usable tickets through the view model. It publishes the
 * hospital as UI state and fills the list with a header card followed by the ticket cards.
 */
package reservation

import ui.reservation.PhoneReservationHeaderCard
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import kotlinx.coroutines.flow.update

class HospitalDetailLoader(private val outer: ReservationTicketViewModel, private val hospitalId: Long) {
    suspend fun load() {

        // A null detail ends the load here, so tickets are never fetched and neither uiState nor
        // the list changes.
        val hospital = outer.loadHospitalDetail(hospitalId = hospitalId) ?: return
        val cards = outer.loadTickets(hospitalId = hospitalId)

        outer.uiState.update { hospital }

        // A missing hospital name falls back to "-", so the formatted header always has an
        // argument.
        val name = hospital.hospital?.name ?: "-"
        val text = FormatResources(stringResourceId = R.string.string_f_reservation, name)
        val hospitalCard = PhoneReservationHeaderCard(
            content = hospital,
            hospitalResource = text,
        )
        // The header card is always first, so three tickets give a four-item list.
        val content = buildList {
            add(hospitalCard)
            addAll(cards)
        }
        outer.listAdapter.submitList(content, null)
    }
}
