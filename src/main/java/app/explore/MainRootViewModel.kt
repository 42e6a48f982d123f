package app.explore

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.camera.CameraSurfaceResolver
import app.deeplink.AppNavigator
import app.deeplink.DeeplinkHandler
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.imagepicker.ThrottledLiveData
import app.logging.Logger2
import app.remoteconfig.AppConfigProvider
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.UserSession
import app.signup.MappedFlow
import app.ui.AppViewModel
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.KeyRepositoryHolder
import app.usecase.KeywordRankingsFetcher
import app.usecase.PreferenceFlowProvider
import app.usecase.PreferenceStorageWrapper
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonSearchProperty
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.DeeplinkEnums
import jalvitro.mobile.domain.model.template.RankingTemplate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainRootViewModel(
	val getSummaryUseCase: FetchMemberSummaryUseCase,
	val createSignaturesUseCase: KeyRepositoryHolder,
	val appState: ApplicationStateManager,
	val deeplinkState: AppConfigProvider,
	val searchKeywordRankingsUseCase: KeywordRankingsFetcher,
	val pref: UserSession,
	val webviewUrlConfiguration: WebviewUrlConfiguration,
	val ixviNixRouter: CameraSurfaceResolver,
	val remoteConfigsManager: RemoteConfigReaderKt,
	val clearServiceSummary: PreferenceStorageWrapper,
	getServiceSummaryUseCase: PreferenceFlowProvider,
) : AppViewModel() {

	private var refreshJob: Job? = null

	private val _loading = MutableLiveData(true)
	val loading: LiveData<Boolean> = _loading

	/**
	 * Eager sharing starts reading preferences as soon as the view model exists; the value is null
	 * until the first emission.
	 */
	val serviceSummary = MappedFlow(
		getServiceSummaryUseCase
			.preferenceFlow
			.stateIn(viewModelScope, SharingStarted.Eagerly, null),
		4,
	).asLiveData()

	val summaryFlow = MutableStateFlow<Any?>(null)
	val summaryStateFlow = summaryFlow.asStateFlow()

	/**
	 * Keyword rankings load once per view model instance.
	 */
	init {
			viewModelScope.launch {
				KeywordRankingLoader(this@MainRootViewModel).invoke()
			}

	}

	val singleEvent =
		ThrottledLiveData<MainRootSingleEvent?>()
	val singleEventLiveData = singleEvent

	val navigationEvent = ThrottledLiveData<Any?>()

	/**
	 * open item popup by deeplink or popup dialog in the dashboard
	 */
	fun handleDeeplink(from: String) {
		deeplinkState.hasPending()
		pref.getBooleanPref("show_popup")
		Logger2.debug()

		// do nothing if not needed
		if (!pref.getBooleanPref("show_popup") && !DeeplinkEnums.isFaceAiCapture(deeplinkState.deeplinkUrl)) return

		if (!deeplinkState.hasPending()) return

		// true means that when login is required only the login popup is posted, with no
		// navigation to login.
		openUrl(deeplinkState.deeplinkUrl, true)
	}


	fun refresh() {
		// Only one summary fetch runs at a time: a running one is cancelled before the new one
		// starts.
		if (refreshJob?.isActive == true) {
			refreshJob?.cancel()
			Logger2.info()
		}

		refreshJob = viewModelScope.launch { getSummaryUseCase.fetchMemberSummary() }
	}


	fun navigate(destinationId: Int, bundle: Bundle?) {
		singleEvent.value = MainRootSingleEvent(MainRootEventType.NAVIGATION, destinationId, bundle)
		// Reset to null straight after posting, so observers must ignore null values.
		singleEvent.value = null
	}

	fun openUrl(deepLinkUrl: String?, showLoginDialogWithNoSession: Boolean) {

		// Skip when the destination is empty
		if (deepLinkUrl?.length == 0) return
		// A null url passes the empty check above; the login check then sees an empty string,
		// while the web loader still gets the null.
		val destination = deepLinkUrl ?: ""

		// deeplink (login logic)
		val loginRequired = DeeplinkHandler.isLoginRequired(destination, pref.isLoggedIn())
		Logger2.info()
		if (loginRequired) {

			// only login popup
			if (showLoginDialogWithNoSession) {
				EventBus.post(ItemEvent)
				return
			}

			// navigate to login
			showLoginDialog()
			return
		}

		viewModelScope.launch(block = LoadWebUrlFunction(deepLinkUrl, this@MainRootViewModel, null) as suspend CoroutineScope.() -> Unit)
	}

	/**
	 * A keyword of the ranking banner was clicked: the click is logged, then the keyword search
	 * opens with the same keyword.
	 */
	fun onClickRanking(template: RankingTemplate) {
		trackEvent(AttributionKeys.HOME_KeywordClick, CommonSearchProperty(template.value), enabled = false)
		AppNavigator.openKeywordSearch(template.value)
	}

	fun setLoading(isLoading: Boolean) {
		_loading.value = isLoading
	}

	private val _visible = MutableLiveData(true)
	/** Whether the screen's title bar is shown (screens hide it when they draw their own). */
	val visible: LiveData<Boolean> = _visible

	fun setVisible(isVisible: Boolean) {
		_visible.value = isVisible
	}

	private val _hasBackgroundColor = MutableLiveData(true)
	/** Whether the title bar draws its background colour (false leaves it transparent). */
	val hasBackgroundColor: LiveData<Boolean> = _hasBackgroundColor

	fun setBackgroundColor(hasColor: Boolean) {
		_hasBackgroundColor.value = hasColor
	}

	private val _backEnabled = MutableLiveData(true)
	/** Whether the title bar's back button is enabled. */
	val backEnabled: LiveData<Boolean> = _backEnabled

	fun setBackEnabled(isEnabled: Boolean) {
		_backEnabled.value = isEnabled
	}

	fun closeAllWeb() {
		MainRootSingleEvent(MainRootEventType.CLOSE_ALL_WEB, null, null).also {
			singleEvent.value = it
		}
		// Cleared straight after, as in navigate.
		singleEvent.value = null
	}

	companion object {
		/**
		 * Always requests the login popup, not login navigation, when login is required.
		 */
		fun openUrlOnMain(viewModel: MainRootViewModel, url: String?){
			viewModel.openUrl(url, true)
		}
	}
	/**
	 * Interest selection saved on the interest screens (InterestHome/MyEventCollector): published
	 * once, then cleared, for observers of the activity-scoped root view model.
	 */
	val interestUpdateEvent = MutableLiveData<jalvitro.mobile.domain.model.network.my.Interesting.RQ?>()
}
