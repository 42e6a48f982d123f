/*
 * Drives the main screen's startup and status state. initNotificationChannel creates the
 * notification channel, marks the app as initialized and then calls initializeApp, which sends the
 * user to the sales screen based on a remote-config experiment, login state and the stored invite
 * code. observeServiceSummary collects the service summary and turns each one into short badge
 * text: a "D-n" countdown or a capped ticket count. handleServerHealth can wait for a scheduled
 * server alert, then sets the shared appState flag and shows the alert. onLocationPermissionDenied
 * saves a fallback location and emits a denial event.
 */
package jalvitro.mobile.ui

import Aa.PreferenceStore
import Fa.GetSummaryUseCase
import Hc.SingleLiveEvent
import Aa.AppState
import Aa.DeeplinkStateManager
import Aa.ImageDownloadManager
import app.remoteconfig.RemoteConfigsManager
import Ad.GetServiceSummaryUseCase
import Fa.CreateSignaturesUseCase
import Fa.InitializeMetasUseCase
import app.usecase.InitializationUseCase
import Fa.ZendeskWebTokenUseCase
import Fa.SetInviteCodeUseCase
import Fa.GetInviteCodeUseCase
import N2.IsChangeAppLanguageUseCase
import Pa.LocationPermissionState
import Pa.LocationEvent
import Pa.ServerStatusType
import ra.ResourceManager
import ha.MainDirections
import ha.NavigationController
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Context.NOTIFICATION_SERVICE
import androidx.appcompat.app.I_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.location.LocationModel
import jalvitro.mobile.domain.model.MemberServiceSummary
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.remoteconfig.RemoteConfigServerHealth
import jalvitro.mobile.ui.screen.base.BaseViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel(

    private val appContext: Context,
    private val pref: PreferenceStore,
    private val createSignaturesUseCase: CreateSignaturesUseCase,
    private val initializeMetasUseCase: InitializeMetasUseCase,
    private val appState: AppState,
    private val deeplinkStateManager: DeeplinkStateManager,
    private val initializationUseCase: InitializationUseCase,
    private val zendeskWebTokenUseCase: ZendeskWebTokenUseCase,
    private val imageDownloadManager: ImageDownloadManager,
    private val updateAppLanguageUseCase: GetServiceSummaryUseCase,
    private val isChangeAppLanguageUseCase: IsChangeAppLanguageUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val resManager: ResourceManager,
    private val remoteConfigsManager: RemoteConfigsManager,
    private val setInviteCodeUseCase: SetInviteCodeUseCase,
    getInviteCodeUseCase: GetInviteCodeUseCase,
    getServiceSummaryUseCase: GetServiceSummaryUseCase
): BaseViewModel() {
    /**
     * Set to true by initializeApp. Nothing in this class sets it back to false.
     */
    var initialized = false

    private val _eventReadOnly = MutableSharedFlow<Any>()
    val eventReadOnly = _eventReadOnly.asSharedFlow()

    private val _summary = MutableStateFlow<List<MemberServiceSummary>>(emptyList())
    /**
     * Starts eagerly, so it holds "" at once and then each list joined with joinToString's default
     * ", " separator.
     */
    val summaryText = _summary
        .map { it.joinToString() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Starts eagerly so that initializeApp can read value without collecting. Until the data store
     * first emits, and whenever inviteCode is null, the value is "".
     */
    val inviteCode: StateFlow<String> = getInviteCodeUseCase
        .repository
        .dataStore
        .data
        .map { it.inviteCode.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * With WhileSubscribed the upstream runs only while something collects it, and its initial
     * value is null. observeServiceSummary is that collector here.
     */
    private val summaryFlow = getServiceSummaryUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val mAlertEvent = SingleLiveEvent<Any>()
    val mAlertEventReadOnly = mAlertEvent

    val isLoading = MutableLiveData(false)

    val _locationEvent = SingleLiveEvent<LocationEvent?>()
    val mLocationEvent = _locationEvent

    private val _ticketSummaryText = MutableStateFlow<String?>(null)
    /**
     * Badge text for tickets. It is null when there is no countdown within range and no positive
     * ticket count.
     */
    val ticketSummaryText = _ticketSummaryText

    init {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
        }
    }

    /**
     * Each call launches one more collector. The try/catch sits inside collect, so a bad date
     * string skips only that emission and collection goes on. The initial null is also passed
     * through and clears the text.
     */
    fun observeServiceSummary() {
        viewModelScope.launch {
            summaryFlow.collect {
                try {
                    updateTicketSummary(it)
                } catch (e: DateTimeParseException) {
                }
            }
        }
    }

    /**
     * Runs in the caller's coroutine, so cancelling that coroutine also cancels the delay. Any
     * exception, including one thrown inside showServerAlert, is swallowed and the method returns
     * quietly.
     */
    suspend fun handleServerHealth(health: RemoteConfigServerHealth.HealthRS) {
        try {
            health.remainTimeMilles()
            health.toString()
            I_2.p()
            if (health.isExpectServerAlertSoon()) {
                // Waits the remaining milliseconds before the show check, so an alert due soon can
                // show within this same call.
                delay(health.remainTimeMilles())
            }
            if (health.isShowServerAlert()) {
                // The flag is set before the alert is shown, so other readers of appState see it
                // even if showing the alert fails.
                appState.isServerAlertShown = true
                showServerAlert(health.server)
                return
            }
            health.toString()
            I_2.m()
        } catch (e: Exception) {
            // Failures while checking the server health are ignored
        }
    }

    /**
     * The countdown takes priority over the ticket count. For example, a reservation 3 days away
     * with 5 tickets gives "D-3", and no reservation with 5 tickets gives "5".
     */
    fun updateTicketSummary(template: MemberServiceSummaryTemplate?) {
        var ticketCountText: String? = null
        val nearestReservationAt = template?.nearestReservationAt?.takeIf { it.isNotEmpty() }

        // "D-n" is shown only when the nearest reservation is within the next 7 days
        val dDayText = if (nearestReservationAt != null) {
            // Throws DateTimeParseException if the string is not ISO date-time. Only
            // observeServiceSummary catches this.
            val targetDate = LocalDateTime.parse(nearestReservationAt, DateTimeFormatter.ISO_DATE_TIME)
            val unit = ChronoUnit.DAYS
            // Both ends are cut to midnight, so only calendar days count. A target at 01:00 two
            // days after now at 23:00 gives 2.
            val days = unit.between(LocalDateTime.now().truncatedTo(unit), targetDate.truncatedTo(unit))
            // Only 0 through 7 days show: 0 gives "D-0" and 7 gives "D-7". A value of 8 or more,
            // or a past date, gives null.
            if (days in 0L until 8L) "D-${days.coerceAtLeast(0L)}" else null
        } else {
            null
        }

        // Zero, negative or missing counts produce no text.
        val ticketCount = template?.ticketCount?.takeIf { it > 0 }
        if (ticketCount != null) {
            // Capped at two digits: 5 gives "5", 99 gives "99" and 150 gives "99+".
            ticketCountText = (if (ticketCount > 99) 99 else ticketCount).toString() + (if (ticketCount > 99) "+" else "")
        }

        _ticketSummaryText.update { dDayText ?: ticketCountText }
    }

    @SuppressLint("StringFormatInvalid")
    fun initNotificationChannel() {
        // The localized string is used as both channel id and name, so each app language creates
        // its own channel id.
        val notificationManager = appContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelName = resManager.getString(R.string.str_notification_channel_usually)
        val channel = NotificationChannel(
            channelName,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)

        // Stored before initializeApp runs, so the flag is saved even when navigation follows.
        pref.putBoolean("init_app", true)

        initializeApp()
    }

    /**
     * Returns true only when it navigates. When logged out, having the experiment on is enough.
     * With the experiment off, a non-empty invite code is also needed. When logged in, it always
     * returns false.
     */
    fun initializeApp() : Boolean {
        initialized = true
        // A missing config, missing field or null result all count as false.
        val isNeedShowSalesSignUpInitially = remoteConfigsManager.getExperimentUsabilityChange()
            ?.showLoginScreenOnAppLaunch
            ?.experimentShowLogin()?:false

        val loggedIn = pref.isLoggedIn()
        // Reads the current value only. It stays "" until the store has emitted.
        val inviteCode = inviteCode.value.isNotEmpty()

        if (
            (isNeedShowSalesSignUpInitially && loggedIn.not()) ||
            (isNeedShowSalesSignUpInitially.not() && loggedIn.not() && inviteCode)
        ) {
            // 로그인 호출
            NavigationController.instance.navigate(MainDirections.toSales)
            return true
        }

        return false
    }

    /**
     * Shows the message as a toast if one is given. It then saves a fixed default LocationModel
     * whose flag is false, and emits PERMISSION_LOCATION_DENIED with no payload.
     */
    fun onLocationPermissionDenied(successCallback: String?) {
        successCallback?.let {
            showToast(it)
        }
        // 위치 정보 기본 설정
        val model = LocationModel(37.5015587, 127.026319, false)
        pref.saveLocation(model)

        _locationEvent.value = LocationEvent(LocationPermissionState.PERMISSION_LOCATION_DENIED, null)
    }

    fun showServerAlert(status: RemoteConfigServerHealth.ServerStatus?) {
        // Only the first status type is handled
        when (ServerStatusType.values()[0].ordinal) {
            0 -> {
                // A null status fails this cast and throws. When called from handleServerHealth,
                // that exception is swallowed.
                val content = (status as RemoteConfigServerHealth.ServerStatus).content
                // Both callbacks are empty, so pressing either button adds no action beyond what
                // showAlert does itself.
                showAlert(
                    message = content,
                    positiveText = resManager.getString(2132017961),
                    negativeText = resManager.getString(2132017962),
                    onPositive = { },
                    onNegative = { }
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
