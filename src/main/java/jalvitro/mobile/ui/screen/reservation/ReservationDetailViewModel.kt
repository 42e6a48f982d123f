/*
 * Backs the reservation detail screen. It holds a title bar model, a loading flow, a nullable
 * state flow with a read-only view of it, two diff-based list adapters and an event helper.
 * Construction starts a ReservationDetailLoader coroutine in viewModelScope. The loader is handed
 * this view model, so it can reach these fields. The scope ties the work to the view model's
 * lifetime and cancels it when the view model is cleared.
 */
package jalvitro.mobile.ui.screen.reservation

import app.remoteconfig.ApplicationStateManager as AppState
import app.usecase.CancelReservationUseCase
import app.usecase.CancelRequestReservationUseCase
import app.usecase.SearchRepositoryHolder as ConfirmReservationUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import app.usecase.TicketRepositoryHolder as ReservationsDetailUseCase
import Hc.CalendarSelectionHelper
import app.coroutines.CoroutineLauncher
import flow.ReadOnlyStateFlow
import flow.StateFlowFactory
import app.diff.DiffListAdapter
import androidx.lifecycle.viewModelScope
import android.content.Context
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import reservation.ReservationDetailLoader
import resource.ResourceManager

class ReservationDetailViewModel(
    appContext: Context,
    private val reservationsDetailUseCase: ReservationsDetailUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val cancelReservationUseCase: CancelReservationUseCase,
    private val cancelRequestReservationUseCase: CancelRequestReservationUseCase,
    private val confirmReservationUseCase: ConfirmReservationUseCase,
    appState: AppState,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel() {

    val titleBarModel = TitleBarModel()

    /**
     * Starts as null, so observers see null until the loader publishes a value.
     */
    val loadingState = StateFlowFactory.create(null)

    val state = StateFlowFactory.create(null)
    /**
     * Wraps the same state instance, so any write to state shows up through readOnlyState as well.
     */
    val readOnlyState = ReadOnlyStateFlow(state)

    val adapter = DiffListAdapter(HashDiffItemCallback<Any>())

    /**
     * Kept separate from adapter, so the two lists diff and update independently.
     */
    val reportAdapter = DiffListAdapter(HashDiffItemCallback<Any>())

    private val _events = CalendarSelectionHelper()
    /**
     * Exposes the same helper instance as _events, not a copy.
     */
    val events = _events

    init {
        // Loads the reservation detail as soon as the view model is created
        CoroutineLauncher.launch(viewModelScope, null, 0, ReservationDetailLoader(this, null), 3)
    }
}
