package app.main

import kotlinx.coroutines.flow.map
import app.mypage.SwitchAction
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import datastore.DataStoreUseCase
import app.util.DateTimes
import app.deeplink.AppNavigator
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.remoteconfig.response.RemoteConfigServerHealth
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.imagepicker.ThrottledLiveData
import message.ErrorMessages
import app.remoteconfig.AppConfigProvider
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.RemoteConfigReaderKt
import app.remoteconfig.SplashImageRepository
import app.remoteconfig.UserSession
import terms.AgreementTermsChecker
import terms.RequestTermsUseCase
import timber.log.Timber
import app.ui.AppViewModel
import usecase.CollectUsingExternalPackagesUseCase
import app.usecase.ConfigRepositoryUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.GetServiceSummaryUseCase
import app.usecase.InitializationUseCase
import app.usecase.InviteDeeplinkUseCase
import app.usecase.KeyRepositoryHolder
import app.usecase.SetPreferredLanguageUseCase
import app.usecase.StartupDataLoader
import events.EventType as ExceptionMessageKt
import android.os.Bundle
import app.dialog.EventBus
import app.navigation.DialogHelper
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState

/**
 * Startup work begins in the init block below, so constructing this view model also starts
 * loading.
 */
class MainViewModel(
    val appContext: Context,
    val preferences: UserSession,
    val createSignaturesUseCase: KeyRepositoryHolder,
    val initializeMetasUseCase: StartupDataLoader,
    val appState: ApplicationStateManager,
    private val deeplinkStateManager: AppConfigProvider,
    val initializationUseCase: InitializationUseCase,
    val zendeskWebTokenUseCase: ConfigRepositoryUseCase,
    val imageDownloadManager: SplashImageRepository,
    val updateAppLanguageUseCase: SetPreferredLanguageUseCase,
    val isChangeAppLanguageUseCase: SetPreferredLanguageUseCase,
    val getSummaryUseCase: FetchMemberSummaryUseCase,
    val resManager: LocalizedStringResolver,
    private val remoteConfigsManager: RemoteConfigReaderKt,
    val setInviteCodeUseCase: InviteDeeplinkUseCase,
    getInviteCodeUseCase: DataStoreUseCase,
    getServiceSummaryUseCase: GetServiceSummaryUseCase,
    val getTermsAgreementUseCase: AgreementTermsChecker,
    val requestTermsUseCase: RequestTermsUseCase,
    private val getAnalyzeDryRunUseCase: DataStoreUseCase,
    val collectUsingExternalPackagesUseCase: CollectUsingExternalPackagesUseCase
) : AppViewModel() {

    /**
     * This becomes true only in checkLoginScreenNeeded, whether or not the login screen is shown.
     */
    var isInitialized = false

    val locationErrorState = ThrottledLiveData<ScreenState>()
    val locationErrorFlow = locationErrorState

    /**
     * With no replay or buffer, emit suspends until current collectors take the event, and events
     * sent while nobody collects are lost.
     */
    val eventsChannel = MutableSharedFlow<Any>()
    val eventsFlow = eventsChannel.asSharedFlow()
    private val summaryState = MutableStateFlow(emptyList<MemberServiceSummaryTemplate>())

    /**
     * The member's service summaries as text, one a line. Collection starts at once in
     * viewModelScope, and the value is "" until summaryState delivers its first list.
     */
    val summaryTextState: StateFlow<Any> =
        summaryState.map { summaries -> summaries.joinToString("\n") }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** DataStore - 초대코드 저장.*/
    private val inviteCodeState = getInviteCodeUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** DataStore - 회원 요약 정보 저장. */
    val serviceSummaryState =
        getServiceSummaryUseCase.getServiceSummary().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * 다이얼로그 상태.
     */
    private val dialogState = ThrottledLiveData<Any>()


    val dialogStateFlow = dialogState

    /**
     * 스플래시 화면 상태.
     */
    val splashVisible = MutableLiveData(false)


    /**
     * Kotlin initializes in textual order, so properties declared below this block are not yet
     * assigned when it runs.
     */
    init {
        // 메인 화면 뷰 모델 초기화.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            // The empty exception handler discards any startup failure without logging it.
            StartupCoroutine()
        }
    }

    /**
     * 외부 배지용 텍스트 상태(D-N 또는 개수).
     */
    private val badgeState = MutableStateFlow<String?>(null)


    val badgeText: StateFlow<String?> = badgeState

    /**
     * 네비게이션 이벤트 Channel.
     */
    val navigationChannel = MutableSharedFlow<Unit>()

    /**
     * 앱 초기화 작업.
     */
    fun launchInitialization() {
        viewModelScope.launch {
            InitializationJob(this@MainViewModel)(this)
        }
    }

    /**
     * 서버 상태를 확인해 점검 알림 시점까지 기다린 뒤 필요 시 안내 다이얼로그를 표시합니다.
     * 처리 중 발생한 예외는 무시합니다.
     */
    suspend fun checkServerHealth(health: RemoteConfigServerHealth.HealthRS) {
        try {
            Timber.i("${health.remainTimeMilles()} $health")
            // When the alert is due soon, wait the remaining milliseconds first so the alert check
            // below sees the later state.
            if (health.isExpectServerAlertSoon()) {
                delay(health.remainTimeMilles())
            }
            if (health.isShowServerAlert()) {
                // The flag is set before the dialog is shown, so other readers already see it as
                // shown.
                appState.serverAlertShown = true
                showServerAlert(health.server)
                return
            }
            Timber.d("$health")
        } catch (e: Exception) {
            // 서버 상태 확인 실패는 무시합니다.
        }
    }

    /**
     * 분석 사전 실행 결과를 반환하고, 실패 시 오류 스낵바를 표시합니다.
     */
    suspend fun runAnalyzeDryRun(): Boolean {
        val result = getAnalyzeDryRunUseCase.execute()
        val error = result.exceptionOrNull()
        // Success means the Result carries no exception, and the success value itself is ignored.
        return if (error == null) {
            true
        } else {
            showSnackbarMessage(ErrorMessages.format(resManager.getString(2132017219), error))
            false
        }
    }

    /**
     * Below Android 13 notifications need no runtime permission (MainCallbackAction's legacy
     * branch), so setup goes straight to the channel and the init mark.
     */
    fun handleLegacyNotificationPermission() = createNotificationChannel()

    /** Notification permission was granted (MainActivityCallbacks kind 0): makes the notification channel. */
    fun onNotificationsAllowed() = createNotificationChannel()

    /** Whether the notification channel that createNotificationChannel makes already exists. */
    fun isNotificationReady(): Boolean {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.getNotificationChannel(resManager.getString(R.string.noti_inspection_channel_id)) != null
    }

    /**
     * 알림 채널 생성 및 초기화 완료 표시 후 로그인 화면 노출 여부를 판단합니다.
     */
    fun createNotificationChannel() {
        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelIdentifier = resManager.getString(R.string.noti_inspection_channel_id)
        // The channel id doubles as its visible name, and calling this again with the same id does
        // not add a second channel.
        val channel = NotificationChannel(channelIdentifier, channelIdentifier, NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(true)
        manager.createNotificationChannel(channel)
        // The init flag is stored before the login decision, so it is set even when navigation
        // follows.
        preferences.putBooleanPref("init_app", true)

        checkLoginScreenNeeded()
    }

    /**
     * 환경값을 기반으로 로그인 화면 노출 여부를 판단하고 필요 시 이동합니다.
     */
    fun checkLoginScreenNeeded(): Boolean {
        isInitialized = true

        val remoteConfig = remoteConfigsManager.getExperimentUsabilityChange()
        // A missing config or flag counts as the experiment being off.
        val isExperimentActive = remoteConfig?.showLoginScreenOnAppLaunch?.experimentShowLogin() == true
        val isLoggedIn = preferences.isLoggedIn()
        // This reads the cached value, which is "" until the invite code flow delivers its first value.
        val hasLocalId = inviteCodeState.value.isNotEmpty()

        // Experiment on: any logged-out user sees login. Experiment off: only a logged-out user
        // with a stored non-empty invite code does.
        val shouldShowLogin = if (isExperimentActive) {
            !isLoggedIn
        } else {
            !isLoggedIn && hasLocalId
        }

        if (shouldShowLogin) {
            AppNavigator.navigateToLogin()
        }

        return shouldShowLogin
    }

    /**
     * 위치 권한 거부 시 기본 위치를 설정합니다.
     */
    fun setDefaultLocation(s: String?) {
        s?.let { showSnackbarMessage(it) }
        // The fallback location is saved before the denial state is posted to observers.
        val defaultLocation = LocationModel(37.5015587, 127.026319, false)
        preferences.saveLocation(defaultLocation)
        locationErrorState.setValue(ScreenState(ExceptionMessageKt.PERMISSION_LOCATION_DENIED, null))
    }

    /**
     * 서버 상태 안내 다이얼로그를 표시합니다.
     */
    fun showServerAlert(status: RemoteConfigServerHealth.ServerStatus?) {
        // The cast requires a non-null status, and null throws here.
        val content = (status as RemoteConfigServerHealth.ServerStatus).content
        val states = resManager
        showTwoButtonDialog(
            message = content,
            confirm = states.getString(R.string.cg_dg_call_us_label),
            cancel = states.getString(R.string.cg_dg_close_label),
            onConfirm = { SwitchAction(status, 25)() },
            onCancel = null
        )
    }


    /**
     * UI 이벤트를 처리합니다.
     */
    fun handleEvent(event: EventTypeHolder) {
        viewModelScope.launch {
            EventHandlerCoroutine(this@MainViewModel, event)
        }
    }

    /**
     * 배지 텍스트를 갱신합니다.
     */
    fun updateBadgeText(template: MemberServiceSummaryTemplate?) {
        // A date label appears only for a non-empty date 0 to 7 days away, so 3 days gives "D-3"
        // and 10 days gives null.
        val badgeLabel = template?.nearestReservationAt?.takeIf { it.isNotEmpty() }?.let { dateText ->
            val dayCount = DateTimes.daysFromToday(DateTimes.parseOffsetDateTime(dateText))
            val normalizedDays = dayCount.coerceAtLeast(0)
            if (dayCount in 0..7) {
                "D-$normalizedDays"
            } else {
                null
            }
        }
        // Counts above 99 are capped: 150 gives "99+", 5 gives "5", and 0 or null gives no label.
        val countLabel = template?.ticketCount?.takeIf { it > 0 }?.let { count ->
            val displayCount = if (count > 99) 99 else count
            val plusSuffix = if (count > 99) "+" else ""
            "$displayCount$plusSuffix"
        }
        badgeState.update {
            // The date label wins over the count, and a null template clears the badge.
            badgeLabel ?: countLabel
        }
    }

    /** True once a launch or new intent carried a deeplink to open (MainActivity.handleIntentLink). */
    var deeplink = false

    /** Set by explore's start; nothing observes it: the loading shows only while an explore load runs (they show and hide it). */
    val isLoading = MutableLiveData(false)

    /** The last location permission result the activity reported (updateLocationState). */
    val isLocationPermissionGranted = MutableLiveData(false)

    /** The user session store under the name the startup tasks use. */
    val userSession: UserSession get() = preferences

    /** The remote config reader under the name the startup tasks use. */
    val remoteConfigReader: RemoteConfigReaderKt get() = remoteConfigsManager

    /** Holds the deeplink waiting to be opened once the main screen is ready. */
    val appConfigProvider: AppConfigProvider
        get() = deeplinkStateManager

    /** The app-wide loading flag as a flow; the activity shows or hides its loading dialog with it. */
    val flowBuilder: Flow<Boolean>
        get() = loadingStatus.status.asFlow()

    /** The user preference store under the name the activity's popup handling uses. */
    val store: UserSession get() = preferences

    /** Shows the string resource as a snackbar message. */
    fun showMessage(resId: Int) = showSnackbarResource(resId)

    /** Opens the navigation destination with its arguments through the app-wide event bus. */
    fun navigate(navId: Int, bundle: Bundle?) = DialogHelper.navigate(navId, bundle, EventBus)

    /** Two-button dialog: pTxt confirms and runs onConfirm; the close button only dismisses. */
    fun showConfirmDialog(title: String?, msg: String?, pTxt: String, onConfirm: (() -> Unit)?) =
        showTwoButtonDialog(
            title = title,
            message = msg,
            confirm = pTxt,
            cancel = resManager.getString(R.string.cg_dg_close_label),
            onConfirm = onConfirm
        )

    /** One-button error dialog with the default confirm label. */
    fun showErrDialog(title: String?, msg: String?, onConfirm: (() -> Unit)?) =
        showOneButtonDialog(title = title, message = msg, onConfirm = onConfirm)

    /** Where the last known location is kept (the user session). */
    fun interface LocationStore {
        fun save(location: LocationModel)
    }

    val locationStore = LocationStore { preferences.saveLocation(it) }

    /**
     * A fresh device location: saved as the current location (permission granted) and reported as
     * a granted-permission state, as the activity's location callback does.
     */
    fun updateViewLatLng(latitude: Double, longitude: Double) {
        locationStore.save(LocationModel(latitude, longitude, true))
        locationErrorState.value =
            ScreenState(ExceptionMessageKt.PERMISSION_LOCATION_GRANTED, LocationModel(latitude, longitude))
    }

    /** Closes the popup the main screen shows by clearing its dialog state. */
    fun closePopup() {
        dialogState.value = null
    }

    /** Feature switches the screens read; no remote-config flag turns accessibility insets handling on. */
    class FeatureFlags {
        fun canUseAccessibility(): Boolean = false
    }

    /** App settings the screens read; accessibility insets handling is off unless configured. */
    class AppConfig(val isAccessibilityEnabled: Boolean = false)

    val featureFlags = FeatureFlags()

    val appConfig = AppConfig()

    /** Developer switches the screens read (ScreenDetailBinding shows the map's debug text when on); no evidence beyond that binding: off. */
    class DebugSettings(val isEnabled: Boolean = false)

    @JvmField
    val settings = DebugSettings()

    /** The signed-in state of the current user (whether an access token is held). */
    fun currentUser(): LoginRequiredState = loginRequiredState()

    /**
     * Startup loading run from init: the metadata the screens read at launch. A failure is left in
     * the Result (the caller's exception handler discards thrown ones).
     */
    private suspend fun StartupCoroutine() {
        initializeMetasUseCase.loadStartupData()
    }

    /** Hands a UI event to the screens collecting eventsFlow. */
    private suspend fun EventHandlerCoroutine(viewModel: MainViewModel, event: EventTypeHolder) {
        viewModel.eventsChannel.emit(event)
    }
}
