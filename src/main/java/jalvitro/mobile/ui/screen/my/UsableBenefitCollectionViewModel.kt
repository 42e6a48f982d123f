/*
 * Backs the usable benefit screen. fetchTickets fills ticketItems with one card per ticket and
 * stores the count, and fetchSummary stores the cash and refundable amounts. Those values feed
 * derived StateFlows: display strings, a cash flag, and canUseState, which combines the flag with
 * the ticket count. Every derived flow starts eagerly in viewModelScope with an empty string or
 * false, so the UI sees these defaults until a fetch updates state. Both fetches are suspend
 * functions, and they change state only inside onSuccess.
 */
package jalvitro.mobile.ui.screen.my

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.model.common.HashDiffItemCallback as ContentCache
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.diff.DiffListAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import resource.ResourceManager
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import app.usecase.GetAllUsableTicketsUseCase as GetUsableTicketsUseCase

class UsableBenefitCollectionViewModel(
    val getUsableTicketsUseCase: GetUsableTicketsUseCase,
    val getSummaryUseCase: GetSummaryUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.screen_usable_benefit_collection_title))
        onBackEvent = {

        }
    }

    val ticketItems = DiffListAdapter(ContentCache()).apply {
        // Submitting an empty list at construction gives the adapter a defined starting content
        // before fetchTickets runs.
        submitList(emptyList(), null)
    }
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = refreshEvents.asSharedFlow()
    /**
     * Cash amount from the last summary, 0 until fetchSummary updates it.
     */
    private val selsaDex = MutableStateFlow(0)
    private val refundableSelsaDex = MutableStateFlow(0)
    /**
     * This is recomputed when either selsaDex or refundableSelsaDex emits.
     * With 5000 cash and 3000 refundable it reads "5000 / 3000" plus the refundable label.
     * With equal amounts it reads just "5000".
     */
    val selsaDexState = combine(selsaDex, refundableSelsaDex) { cash, refundable ->
        "$cash${if (refundable < cash) " / $refundable ${resourceManager.getString(R.string.refundable)}" else ""}"
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * With 3000 refundable it reads "3000 " followed by the refundable label, which is looked up
     * on every emission.
     */
    val refundableSelsaDexState = refundableSelsaDex.map {
        "$it ${resourceManager.getString(R.string.refundable)}"
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * This is a Boolean flag, not an amount: cash 0 with refundable 0 gives false, and cash 0 with
     * refundable 1 gives true.
     */
    val totalCash = combine(selsaDex, refundableSelsaDex) { cash, refundableCash ->
        cash > 0 || refundableCash > 0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val ticketCountEvents = MutableSharedFlow<Unit>()
    val ticketCountEventsFlow = ticketCountEvents.asSharedFlow()
    /**
     * Set from the size of the mapped ticket list, not from the raw payload.
     */
    private val ticketCount = MutableStateFlow(0)
    val ticketCountState = ticketCount.asStateFlow()

    // Usable when there is cash or at least one ticket
    val canUseState = combine(totalCash, ticketCountState) { hasCash, count ->
        hasCash || count > 0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private fun onClickTicket(ticketContentCard: TicketContentCard) {
    }

    suspend fun fetchTickets() {
        getUsableTicketsUseCase(true, null).onSuccess { result ->
            val tickets: List<TicketContent> = DataModelMapper.convert(result.payload)
            // Each card holds a reference to onClickTicket bound to this view model.
            val cards = tickets.map { TicketContentCard(it, ::onClickTicket) }
            // The count is updated before submitList, so ticketCountState and the adapter come
            // from the same fetch.
            ticketCount.update { tickets.size }
            ticketItems.submitList(cards, null)
        }
    }

    suspend fun fetchSummary() {
        getSummaryUseCase().onSuccess { result ->
            val serviceSummary = result.serviceSummary
            // The two amounts are written one after the other, so the combined flows may briefly
            // pair the new cash with the old refundable amount before the second update arrives.
            selsaDex.update { serviceSummary.selsaDex }
            refundableSelsaDex.update { serviceSummary.refundableSelsaDex }
        }
    }
}
