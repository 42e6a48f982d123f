package app.ixvinix.async

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.dialog.EventBus
import app.dialog.Permission
import app.ixvinix.IxviNixMainLoader
import app.list.DiffListManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.dialog.ActionType as DialogKey
import app.usecase.ReverseGeocoder
import app.usecase.WeatherUseCase
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Skin log main screen: a header card (address and weather of [locationState]), the latest
 * analysis and the recent skin logs, loaded by [ixviNixMainLoader] into [itemList].
 */
class IxviNixMainViewModel(
    val memberRepository: UserSession,
    val resourceManager: LocalizedStringResolver,
    val ixviNixMainLoader: IxviNixMainLoader,
    val reverseGeocoder: ReverseGeocoder,
    val weatherUseCase: WeatherUseCase,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {

    /** The location the screen is built for; starts at the last saved one. */
    val locationState: MutableStateFlow<LocationModel> = MutableStateFlow(memberRepository.getSavedLocation())

    val itemList = DiffListManager(HashDiffItemCallback())
    val headerList = DiffListManager(HashDiffItemCallback())
    val analysisList = DiffListManager(HashDiffItemCallback())
    val frayList = DiffListManager(HashDiffItemCallback())

    /** An analysis to open (posted by the analysis cards). */
    val analysisEvents = MutableSharedFlow<AnalysisScreenUiModel>()

    /** A face analysis the member asked for (the empty analyses card's button). */
    val analysisStarts = MutableSharedFlow<Unit>()

    // guess: the screen state the fragment collects is the location the list was built for
    val uiState: StateFlow<LocationModel> get() = locationState

    // guess: the one-shot events the fragment collects are the analyses to open
    val events: MutableSharedFlow<AnalysisScreenUiModel> get() = analysisEvents

    init {
        reload()
    }

    fun currentUserInfo(): LoginRequiredState = userInfo

    /** Loads the whole screen again for the current location. */
    fun reload() {
        viewModelScope.launch { LoadIxviNixCoroutine(this@IxviNixMainViewModel).run() }
    }

    /**
     * The header's location tap: with location permission the header's address and weather are
     * fetched again; without it the activity is asked to request the permission.
     */
    fun updateLocation() {
        if (locationState.value.enablePermission) {
            viewModelScope.launch { BuildIxviNixItemsCoroutine(this@IxviNixMainViewModel).run(this) }
        } else {
            EventBus.post(Permission())
        }
    }

    /** A fresh device location (location result): the header is rebuilt for it, permission granted. */
    fun onLocationUpdated(location: Location) {
        locationState.value = LocationModel(location.latitude, location.longitude, true)
        updateLocation()
    }

    /** One-button dialog in (title, message, confirm text, onConfirm) order, as the loaders call it. */
    fun showOneButtonDialog(title: String?, message: String?, confirm: String?, onConfirm: () -> Unit) =
        super.showOneButtonDialog(key = DialogKey.ONE_BUTTON, title = title, message = message, confirm = confirm, onConfirm = onConfirm)
}
