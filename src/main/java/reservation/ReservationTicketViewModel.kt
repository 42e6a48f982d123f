/*
 * Backs the reservation ticket screen with a title bar, a phone-event flow, the current hospital
 * as a state flow and a diff list manager. HospitalDetailLoader calls loadHospitalDetail and then
 * loadTickets, publishes the hospital to uiState and submits the header and ticket cards.
 * PhoneEventEmitter reads uiState and emits through events. The list starts empty when the view
 * model is constructed.
 */
package reservation

import androidx.lifecycle.SavedStateHandle
import app.common.LocalizedStringResolver
import app.list.DiffListManager
import app.remoteconfig.ApplicationStateManager
import app.ui.AppViewModel
import app.usecase.HospitalDetailFetcher
import app.usecase.TicketRepositoryHolderAlt as TicketsAllUsableUseCase
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.PayloadHospitalDetailMap
import jalvitro.mobile.domain.model.network.ticket.Tickets
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ReservationTicketViewModel(
    private val ticketsAllUsableUseCase: TicketsAllUsableUseCase,
    private val hospitalDetailViewUseCase: HospitalDetailFetcher,
    private val appState: ApplicationStateManager,
    savedStateHandle: SavedStateHandle,
    resourceManager: LocalizedStringResolver
) : AppViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.text_reservation))
    }

    /**
     * With default settings the shared flow has no replay and no buffer. Emit therefore suspends
     * until every current subscriber takes the event, and an event sent with no collector is lost.
     */
    val events = MutableSharedFlow<ReservationPhoneEvent>()
    /**
     * This stays null until HospitalDetailLoader publishes a loaded hospital.
     */
    val uiState: MutableStateFlow<HospitalContent?> = MutableStateFlow(null)
    val listAdapter = DiffListManager(HashDiffItemCallback())

    init {
        // The adapter gets a defined empty list before any load finishes.
        listAdapter.submitList(emptyList(), null)
    }

    suspend fun loadHospitalDetail(hospitalId: Long): HospitalContent? {
        // Only a success result is mapped, using the saved location and the hospital category. Any
        // failure gives null, which makes HospitalDetailLoader stop.
        val result = hospitalDetailViewUseCase.execute(hospitalId)
        return when {
            result.isSuccess ->
                DataModelMapper.convert(result.getOrThrow() as PayloadHospitalDetailMap, preferenceManager.getSavedLocation(), appState.hospitalCategory)

            else -> null
        }
    }

    suspend fun loadTickets(hospitalId: Long): List<ReservationTicketContentCard> {
        // With includeReserve set to false, the request asks only for tickets that are not
        // reserved.
        val response = ticketsAllUsableUseCase.repository.api.ticketsAllUsable(
            includeReserve = false,
            hospitalId = hospitalId
        )
        // Non-200 responses are read from the error body; any failure while parsing yields null
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()
                    ?.let { Gson().fromJson(it, Tickets.TicketListRS::class.java) }
            }
        } catch (e: Exception) {
            null
        }

        // A missing response or payload gives an empty list instead of an error, so the caller
        // still shows its header card.
        val rsList = rs ?: return emptyList()
        val payload = rsList.payload ?: return emptyList()

        val tickets = DataModelMapper.convert(payload = payload)

        return tickets.let {
            // Only the final card is marked as last. With three tickets, indexes 0, 1 and 2 are
            // compared with lastIndex 2, so only the third is true, and a single ticket is marked
            // last.
            it.mapIndexed { index, ticketContent ->
                ReservationTicketContentCard(
                    ticketContent,
                    UiEventHandler(0) as (ReservationTicketContentCard) -> Unit,
                    false,
                    isLastItem = tickets.lastIndex == index
                )
            }
        }
    }
}
