/*
 * Holds the reservation success screen's state: a title bar model, a throttled event queue, state
 * flows for the member summary and the reservation content, and a diffing list manager.
 * ReservationStartCollector fills the flows and the list and may replace the title.
 */
package reservation

import app.list.DiffListManager
import app.ui.AppViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.members.Summary
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import binding.BindableItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.imagepicker.ThrottledLiveData
import app.common.LocalizedStringResolver
import app.remoteconfig.ApplicationStateManager
import app.usecase.FetchMemberSummaryUseCase

class ReservationSuccessViewModel(
    val getSummaryUseCase: FetchMemberSummaryUseCase,
    appState: ApplicationStateManager,
    resourceManager: LocalizedStringResolver
) : AppViewModel() {

    /**
     * The title starts as the create title, and the collector changes it for a change booking.
     */
    val titleBar = TitleBarModel().apply {
        init(
            isShow = true,
            title = resourceManager.getString(R.string.reservation_ticket_card)
        )
    }

    private val _eventQueue = ThrottledLiveData<ReservationEvent>()
    /**
     * eventSource is the same instance as _eventQueue, exposed with its ThrottledLiveData type
     * rather than a read-only view.
     */
    val eventSource = _eventQueue

    /**
     * Both flows start null until the collector sets them, and reservationState stays null if the
     * summary fetch fails.
     */
    val reservationState = MutableStateFlow<Summary.RS.Payload?>(null)
    val ticketsState = MutableStateFlow<ReservationContent?>(null)

    val listAdapter = DiffListManager(
        HashDiffItemCallback<Any>()
    )
}
