/*
 * Holds the state of a phone-reservation screen: a title bar set from the `phone_title` string, a
 * `LiveData`, a calendar selection helper, a format-resources flow and a diff list adapter. The
 * hospital and ticket use cases are kept as private fields. `savedStateHandle` is only a
 * constructor parameter and is not stored.
 */
package jalvitro.mobile.ui.screen.reservation

import app.diff.DiffListAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import calendar.CalendarSelectionHelper
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.resources.FormatResources
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import resource.ResourceManager
import app.remoteconfig.ApplicationStateManager as AppState
import app.usecase.HospitalDetailsUseCase as HospitalsDetailUseCase
import app.usecase.TicketRepositoryHolderAlt as TicketsAllUsableUseCase

class ReservationPhoneViewModel(
    private val hospitalsDetailUseCase: HospitalsDetailUseCase,
    private val ticketsAllUsableUseCase: TicketsAllUsableUseCase,
    val appState: AppState,
    savedStateHandle: SavedStateHandle,
    resourceManager: ResourceManager,
) : BaseViewModel() {
    val titleBar = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.phone_title))
    }

    /**
     * Starts as null.
     */
    private var hospitalContent: HospitalContent? = null
    val liveData = MutableLiveData<Any?>()
    val calendarSelection = CalendarSelectionHelper()
    /**
     * This name points at the same helper instance, so a change made through either name is seen
     * through both.
     */
    val calendarSelectionAlias = calendarSelection
    val formatResources = MutableStateFlow(FormatResources(0))
    val adapter = DiffListAdapter<Any>(HashDiffItemCallback())
}
