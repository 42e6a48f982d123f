package app.mypage

import androidx.lifecycle.viewModelScope
import app.adapter.createDiffListManager as createListAdapter
import app.common.LocalizedStringResolver as ResourceManager
import app.home.cards.ItemDiffCallback
import app.ui.AppViewModel
import app.usecase.GetAllUsableTicketsUseCase
import app.usecase.IsSelsaDexRefundPendingUseCase
import app.usecase.RefundInfoUseCase
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class TicketListViewModel(
    val getUsableTicketsUseCase: GetAllUsableTicketsUseCase,
    val isSelsaDexRefundPendingUseCase: IsSelsaDexRefundPendingUseCase,
    val getRefundsInfoUseCase: RefundInfoUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {

    // 리사이클러 아이템
    private fun onClickTicket(item: TicketContentCard) {
        // Resolves the reservation's detail URL and emits it as an OpenUriEvent.
        viewModelScope.launch {
            val uri = webviewUrlConfiguration.ticketDetail(item.ticketContent.reservationId)
            emitEvent(OpenUriEvent(uri))
        }
    }

    /** One-off events of the screen (OpenUriEvent, MyPageEvent), for the fragment to collect. */
    val events = MutableSharedFlow<Any>()
    val eventsFlow = events.asSharedFlow()

    fun emitEvent(event: Any) {
        viewModelScope.launch { events.emit(event) }
    }

    // toolbar title
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(2132018033))
        onBackEvent = {
            emitEvent(MyPageEvent.CloseEventEvent)
        }
    }

    // ticket list
    val ticketAdapter = createListAdapter(ItemDiffCallback(), emptyList(), null)
    /**
     * There is no replay, so emissions made while nothing collects are dropped.
     */
    val ticketRefreshEvents = MutableSharedFlow<Unit>()
    val ticketRefreshFlow = ticketRefreshEvents.asSharedFlow()
    /** Signals emitted by emitPrimaryTrigger / emitSecondaryTrigger; no evidence beyond those jobs. */
    val primaryTrigger = MutableSharedFlow<Unit>()
    val secondaryTrigger = MutableSharedFlow<Unit>()

    /** Asks the screen to reload the tickets (the list's refresh action). */
    fun refresh() {
        viewModelScope.launch { ticketRefreshEvents.emit(Unit) }
    }

    // refund pending 계좌 신청여부
    val isRefundPendingFlow = MutableStateFlow<Boolean>(false)

    // refundsInfo
    val selsaDexFlow = MutableStateFlow<Int>(0)

    val refundableSelsaDexFlow = MutableStateFlow<Int>(0)

    /**
     * Started eagerly so the text is already held before the first collector. It is "" until a
     * value is mapped.
     */
    val selsaDexText = CashTextFlow(selsaDexFlow, this, 0)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val refundableSelsaDexText = CashTextFlow(refundableSelsaDexFlow, this, 1)
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    // refundable 계좌신청 가능 여부
    val isRefundableFlow = combine(selsaDexFlow, refundableSelsaDexFlow) { selsaDex, refundSelsaDex ->
        selsaDex > 0 && refundSelsaDex > 0
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val refundsEvent = MutableSharedFlow<TicketListUiEvent>()
    val refundsEventFlow = refundsEvent.asSharedFlow()

    val ticketCountFlow = MutableStateFlow<Int>(0)
    val ticketCount = ticketCountFlow.asStateFlow()

    /**
     * Needs a pending refund and at least one ticket. Pending with 0 tickets gives false.
     */
    val refundButtonFlow = combine(isRefundPendingFlow, ticketCount) { status, count -> count > 0 && status }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Both cash amounts must be above zero and a ticket must exist. For example, selsaDex 5000
     * with refundable 0 gives false.
     */
    val refundablePendingFlow = combine(isRefundableFlow, ticketCount) { isRefundable, count -> isRefundable && count > 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Failures are ignored, so the flows keep their last values (initially 0, 0 and false). The
     * pending check runs even if the refund-info call fails.
     */
    suspend fun loadRefundInfo() {
        getRefundsInfoUseCase.getRefundInfo()
            .onSuccess { response ->
                val selsaDexRefund = response.payload.selsaDexRefund
                selsaDexFlow.update { selsaDexRefund.selsaDex }
                refundableSelsaDexFlow.update { selsaDexRefund.refundableSelsaDex }
            }
        isSelsaDexRefundPendingUseCase.isRefundStatusPending()
            .onSuccess { refundPendingStatus ->
                isRefundPendingFlow.value = refundPendingStatus
            }
    }

    suspend fun loadTickets() {
        getUsableTicketsUseCase.getAllUsableTickets(true, null).onSuccess { response ->
            val ticketList = DataModelMapper.convert(response.payload)
            val newTicketList = ticketList.map { item ->
                TicketContentCard(item, false, ::onClickTicket)
            }
            // Set from the mapped list before submitting, so the refund flows react together with
            // the list.
            ticketCountFlow.update { ticketList.size }
            ticketAdapter.submitList(newTicketList, null)
        }
    }

    /*
     * The state the usable-benefit check before withdrawal (MyWithdrawBinding) shows, read as
     * fields: the cash texts, the ticket count and the refund flags above. No evidence beyond
     * MyWithdrawBinding for which view shows which value.
     */
    /** Cash held. */
    @JvmField
    val titleState: StateFlow<String> = selsaDexText

    /** Refundable cash. */
    @JvmField
    val subtitleState: StateFlow<String> = refundableSelsaDexText

    /** Number of usable tickets held. */
    @JvmField
    val countState: StateFlow<Int> = ticketCount

    /** Icon beside the cash while cash can be refunded. */
    @JvmField
    val imageState: StateFlow<Boolean> = isRefundableFlow

    @JvmField
    val isRefundPendingState: StateFlow<Boolean> = isRefundPendingFlow

    /** Ticket group while the cash is refundable and tickets are held. */
    @JvmField
    val ticketGroupState: StateFlow<Boolean> = refundablePendingFlow

    /** Bottom notice while a refund is pending and tickets are held. */
    @JvmField
    val bottomViewState: StateFlow<Boolean> = refundButtonFlow

    /**
     * The withdraw check's cash button (WithdrawCheckEvent.CASH on [events]) as a bare signal, which
     * the usable-benefit screen collects through BenefitFlowCollector (BenefitCollector kind 1).
     */
    val uiState: SharedFlow<Unit> = eventsFlow.filter { it == WithdrawCheckEvent.CASH }.map { }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * The withdraw check's tickets button (WithdrawCheckEvent.TICKETS on [events]) as a bare signal,
     * which the usable-benefit screen collects through UsableBenefitCollectionJob (BenefitCollector
     * kind 0: opens the tickets deeplink).
     */
    val usableBenefitFlowHolder: SharedFlow<Unit> = eventsFlow.filter { it == WithdrawCheckEvent.TICKETS }.map { }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    companion object {
        /** Java-callable form of [loadRefundInfo] for its continuation (RepositoryFetchContinuation). */
        @JvmStatic
        suspend fun loadRefundInfo(owner: TicketListViewModel) = owner.loadRefundInfo()

        /** Java-callable form of [loadTickets] for its continuation (RepositoryRefreshContinuation). */
        @JvmStatic
        suspend fun loadTickets(owner: TicketListViewModel) = owner.loadTickets()
    }
}

/** What the check-before-withdrawal buttons ask the screen to open (sent on [TicketListViewModel.events]). */
enum class WithdrawCheckEvent {
    /** The user's cash. */
    CASH,

    /** The user's usable tickets. */
    TICKETS,
}
