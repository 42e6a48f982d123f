/*
 * The view model keeps a loading flag, a menu summary mapped from the service summary flow, and a
 * member summary that is fetched on creation and again by refreshSummary. Navigation leaves
 * through navigationEvents, which is set to an event and then straight back to null. openWebUrl
 * sends sign-in URLs to SignInWebViewRoute, or dismisses a dialog. It resolves other URLs through
 * webviewUrlConfiguration before navigating to webFragment. showPopupIfNeeded opens the deeplink
 * URL only when the "show_popup" preference is true and consume() returns true.
 */
package jalvitro.mobile.ui.root

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.AppConfigProvider as DeeplinkStateManager
import app.remoteconfig.UserSession as PreferenceStore
import app.remoteconfig.RemoteConfigsManager
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import event.SingleLiveEvent
import navigation.NavigationController
import navigation.SignInWebViewRoute
import rootevent.MainRootEventAction
import rootevent.SingleEvent
import app.usecase.GetServiceSummaryUseCase
import ixvinix.IxviNixRouter
import summarymap.MenuSummaryMapper
import timber.log.Timber
import urlmatch.matchesUrl
import usecase.CreateSignaturesUseCase
import usecase.GetRecentDevMenuUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import usecase.SearchKeywordRankingsUseCase

class MainRootViewModel(
    private val getSummaryUseCase: GetSummaryUseCase,
    private val createSignaturesUseCase: CreateSignaturesUseCase,
    private val appState: AppState,
    private val deeplinkState: DeeplinkStateManager,
    private val searchKeywordRankingsUseCase: SearchKeywordRankingsUseCase,
    private val pref: PreferenceStore,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    val ixviNixRouter: IxviNixRouter,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val clearServiceSummary: GetRecentDevMenuUseCase,
    getServiceSummaryUseCase: GetServiceSummaryUseCase,
) : BaseViewModel() {
    /**
     * The flag starts as true, and only setLoading changes it; openWebUrl clears it once the
     * external URL has resolved.
     */
    private val loading = androidx.lifecycle.MutableLiveData(true)
    val loadingState = loading

    /**
     * Collection of the service summary begins at once with null as the initial value, so
     * observers may see null before the first summary arrives.
     */
    val summaryState =
        MenuSummaryMapper(
            10,
            getServiceSummaryUseCase().stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                null,
            ),
        ).asLiveData()

    /**
     * Stays null until the getSummaryUseCase call in init has finished.
     */
    private val summaryStateFlow = MutableStateFlow<Any?>(null)
    val summary = summaryStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            summaryStateFlow.value = getSummaryUseCase()
        }
    }

    private val navigationEvents = SingleLiveEvent<SingleEvent?>()
    val navigationEventsState = navigationEvents

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun closeAllWebViews() {
        val navigationEvent =
            SingleEvent(MainRootEventAction.CLOSE_ALL_WEB, null, null)
        // Setting null right after the event leaves null as the stored value, so observers must
        // handle a null event.
        navigationEvents.value = navigationEvent
        navigationEvents.value = null
    }

    val popupEvents = SingleLiveEvent<SingleEvent?>()

    fun openWebUrl(
        url: String?,
        deeplinkNavigate: Boolean,
    ) {
        // Only an empty string returns here; a null URL goes on and is compared with the sign-in
        // URL as "".
        if (url == null || url.isNotEmpty()) {
            val isSignIn = matchesUrl(url ?: "", pref.getSignInUrl())
            Timber.d("Open web url, isSignIn=$isSignIn")
            // A sign-in URL never reaches the webview lookup, and the loading flag stays unchanged
            // on this path.
            if (isSignIn) {
                if (deeplinkNavigate) {
                    NavigationController.navigate(SignInWebViewRoute)
                } else dismissDialog()
                return
            }

            viewModelScope.launch {
                // The lookup receives the possibly null URL, and loading is cleared whatever it
                // returns; navigation happens only for a non-empty result.
                val openUrl = webviewUrlConfiguration.getExternalWebsite(url)
                setLoading(false)
                if (!openUrl.isNullOrEmpty()) {
                    navigate(R.id.webFragment, bundleOf("url" to openUrl))
                }
            }
        }
    }

    fun showPopupIfNeeded(from: String) {
        Timber.i(
            "Request to show popup from = $from, deeplink = ${deeplinkState.url}, " +
                "showPopup = ${pref.getBoolean("show_popup")}",
        )
        // The preference is checked first, so consume() is never called while popups are turned
        // off.
        if (!pref.getBoolean("show_popup")) return
        if (!deeplinkState.consume()) return
        val url = deeplinkState.url
        openWebUrl(url, true)
    }

    private var pendingJob: Job? = null

    fun refreshSummary() {
        // A refresh that is still running is cancelled before the next one starts
        if (pendingJob?.isActive == true) {
            pendingJob?.cancel()
            Timber.d("CANCEL JOB")
        }
        pendingJob = viewModelScope.launch {
            summaryStateFlow.value = getSummaryUseCase()
        }
    }

    /**
     * Sends a NAVIGATION event that carries the destination id and arguments, then resets it to
     * null just as closeAllWebViews does.
     */
    fun navigate(id: Int, args: Bundle?) {
        val navigationEvent =
            SingleEvent(
                MainRootEventAction.NAVIGATION,
                id,
                args,
            )

        navigationEvents.value = navigationEvent
        navigationEvents.value = null
    }
}
