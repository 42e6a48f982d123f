/*
 * Holds the reservation detail screen's state and the use cases that its action classes call
 * through it. The member summary lives in summaryState and is read through summaryFlow, and ticket
 * cards reach the screen through two diff-list adapters filled by BuildTicketCardsAction. One
 * throttled event channel is exposed under three names, and the dialog helpers wrap the base view
 * model's dialogs. Construction starts loading the summary right away.
 */
package reservation

import android.content.Context
import app.ui.AppViewModel
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.TicketRepositoryHolder
import app.usecase.CancelRequestReservationUseCase
import app.usecase.CancelReservationUseCase
import app.usecase.SearchRepositoryHolder
import app.common.LocalizedStringResolver
import app.remoteconfig.ApplicationStateManager
import app.list.DiffListManager
import app.imagepicker.ThrottledLiveData
import app.flow.StateHolder
import jalvitro.mobile.domain.model.PayloadDailyScheduleMap
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReservationDetailViewModel(
    appContext: Context,
    val reservationsDetailUseCase: TicketRepositoryHolder,
    val getSummaryUseCase: FetchMemberSummaryUseCase,
    val cancelReservationUseCase: CancelReservationUseCase,
    val cancelRequestReservationUseCase: CancelRequestReservationUseCase,
    val confirmReservationUseCase: SearchRepositoryHolder,
    appState: ApplicationStateManager,
    internal val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    val titleBarModel = TitleBarModel()

    /**
     * Stays null until LoadSummaryAction succeeds; a failed fetch leaves it null.
     */
    internal val summaryState: MutableStateFlow<Summary.RS.Payload?> = MutableStateFlow(null)

    /**
     * hospitalScheduleFlow wraps this state, in the same state-plus-holder pairing as summaryState
     * and summaryFlow.
     */
    internal val hospitalScheduleState: MutableStateFlow<ReservationContent?> = MutableStateFlow(null)

    internal val hospitalScheduleFlow: StateHolder<ReservationContent?> = StateHolder(hospitalScheduleState)

    /**
     * Both adapters use HashDiffItemCallback and receive the very same list instance from
     * BuildTicketCardsAction.
     */
    internal val primaryTicketAdapter: DiffListManager = DiffListManager(HashDiffItemCallback())

    internal val secondaryTicketAdapter: DiffListManager = DiffListManager(HashDiffItemCallback())

    /**
     * A ticket card's tap (BuildTicketCardsAction): the cards are not checkable here, so it changes
     * nothing; no evidence beyond that caller.
     */
    fun onClickTicketContentCard(card: ReservationTicketContentCard) = Unit

    internal val eventChannel: ThrottledLiveData<ReservationDetailEvent?> = ThrottledLiveData()

    /**
     * events, event and eventChannel all refer to one object, so observing any one name observes
     * all three.
     */
    internal val events: ThrottledLiveData<ReservationDetailEvent?> = eventChannel

    /** The member summary the screen shows (ReservationDetailBinding); reads summaryState. */
    val summaryFlow: StateHolder<Summary.RS.Payload?> = StateHolder(summaryState)

    /** The screen's event stream under the name the binding's click handler writes to. */
    val event: ThrottledLiveData<ReservationDetailEvent?>
        get() = eventChannel

    /** The string resolver the binding's click handler reads dialog texts from. */
    val resourceProvider: LocalizedStringResolver
        get() = resourceManager

    /** A two-button dialog whose positive button runs [onPositive] (ReservationDetailBinding's clicks). */
    fun showDialog(message: String?, positiveText: String, negativeText: String, onPositive: Function0<*>? = null) {
        // onPositive may be null, and the confirm lambda then does nothing; whatever onPositive
        // returns is discarded.
        showTwoButtonDialog(message = message, confirm = positiveText, cancel = negativeText, onConfirm = { onPositive?.invoke() })
    }

    init {
        // Launched in viewModelScope, so the summary fetch is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch { LoadSummaryAction(this@ReservationDetailViewModel).execute() }
    }
}
