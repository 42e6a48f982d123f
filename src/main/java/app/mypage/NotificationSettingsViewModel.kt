/*
 * Holds the notification settings screen's switches as `StateFlow`s and keeps them in step with
 * the server through three use cases. `loadNotiConfigs` fetches the configs and switches on each
 * code that is returned. `onConfigToggled` receives taps and either calls
 * `setNotiConfigOn`/`setNotiConfigOff` directly or first asks for confirmation in a dialog. Every
 * switch change goes through `setConfigValue` or `toggleConfigValue`. A successful marketing
 * change also posts a dated consent text on the event bus. The members after `setConfigValue`
 * expose the same state, events and helpers to the settings screen and to `SetAppPushCoroutine`.
 */
package app.mypage

import android.content.Context
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.domain.model.network.notification.Configs
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.HyperLinkItem
import app.ui.AppViewModel
import app.util.DateTimes
import app.dialog.EventBus as ErrorLogger
import app.dialog.Text
import app.common.LocalizedStringResolver
import app.remoteconfig.UserSession
import app.usecase.ConfigsFetcher
import app.usecase.ConfigsOnRequest
import app.usecase.ConfigsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.LocalDate
import jalvitro.mobile.domain.constants.Constants

class NotificationSettingsViewModel(
    val appContext: Context,
    private val pref: UserSession,
    private val notificationsConfigsUseCase: ConfigsRequest,
    private val notificationsConfigsOnUseCase: ConfigsOnRequest,
    private val notificationsConfigsOffUseCase: ConfigsFetcher,
    private val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {
    /**
     * The device push state is null until something sets it. `onConfigToggled` treats null the
     * same as on and sends the request straight away.
     */
    @JvmField val devicePushEnabled = MutableStateFlow<Boolean?>(null)
    /**
     * The other switches start off and only become true through a load, a successful request or a
     * toggle.
     */
    @JvmField val servicePushEnabled = MutableStateFlow(false)
    @JvmField val marketingPushEnabled = MutableStateFlow(false)
    @JvmField val marketingDisturbTimePushEnabled = MutableStateFlow(false)
    @JvmField val marketingSmsEnabled = MutableStateFlow(false)
    @JvmField val marketingEmailEnabled = MutableStateFlow(false)

    /**
     * The title bar is set up once, when the view model is created, with a title from a string
     * resource.
     */
    @JvmField val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(2132018305)
        )
    }

    companion object {
        /**
         * These are the three switches that `setPushAll` sets together from the stored app-push
         * preference.
         */
        val pushConfigTypes = listOf(
            NotiConfigType.DEVICE_PUSH,
            NotiConfigType.SERVICE_PUSH,
            NotiConfigType.MARKETING_PUSH,
        )

        val allConfigTypes = listOf(
            NotiConfigType.DEVICE_PUSH,
            NotiConfigType.SERVICE_PUSH,
            NotiConfigType.MARKETING_PUSH,
            NotiConfigType.MARKETING_DISTURB_TIME_PUSH,
        )
    }

    @JvmField val privacyPolicyLink =
        HyperLinkItem(
            originContentRes = 2132017289,
            accentWordRes = 2132017290,
            accentColorRes = 2131100687,
            accentStyleRes = 2132082998
        )

    @JvmField val marketingInfoLink = HyperLinkItem(
        originContentRes = 2132018379,
        accentWordRes = 2132018380,
        accentStyleRes = 2132083206,
        isHyperLink = true,
        isUnderLine = true,
        onClickLink = {
            onConfigToggled(null, true, NotiConfigType.MARKETING_PUSH)
        }
    )

    /**
     * Only returned codes are set to true. Switches whose code is absent keep their current value
     * and are not cleared, and a failed fetch changes nothing. Loading stays visible for the fetch
     * time plus 300 ms.
     */
    suspend fun loadNotiConfigs() {
        showLoading()
        notificationsConfigsUseCase.fetchConfigs().onSuccess { response ->
            response.configs.forEach { config -> config.code?.let { setConfigValue(it,  true) } }
        }

        delay(300)
        hideLoading()
    }

    suspend fun setNotiConfigOff(type: NotiConfigType) {
        // On success the switch becomes false. On failure it is forced back to true, on the
        // assumption that it was on before the request.
        notificationsConfigsOffUseCase.execute(Configs.RQ(type)).onSuccess {
            if (type.isMarketingConfigType()) {
                showMarketingConsent(isMarketingOn = false)
            }

            setConfigValue(type, false)
        }.onFailure {
            setConfigValue(type, true)
        }
    }

    suspend fun setNotiConfigOn(type: NotiConfigType) {
        // This mirrors `setNotiConfigOff`: success sets the switch to true and a failure forces it
        // back to false. For marketing types, the consent text is posted before the switch is
        // updated.
        notificationsConfigsOnUseCase.fetchConfigsOn(Configs.RQ(type)).onSuccess {
            if (type.isMarketingConfigType()) {
                showMarketingConsent(isMarketingOn = true)
            }

            setConfigValue(type, true)
        }.onFailure {
            setConfigValue(type, false)
        }
    }

    fun onConfigToggled(
        buttonView: CompoundButton?,
        isChecked: Boolean,
        configType: NotiConfigType
    ) {
        // setChecked 자동 변경 이벤트 스킵
        if (buttonView != null && !buttonView.isPressed) return
        // deviceNoti가 켜져있지 않을 때는 noti 설정 불가
        if (!configType.isDevicePushType()) {
            // Example: if device push is false and the tapped type is a device-push child, the
            // condition is false. The flow then falls through to the dialog instead of sending a
            // request. A device push tap also always reaches the dialog.
            val devicePush = devicePushEnabled.value
            if (devicePush == null || devicePush || !configType.isDevicePushChildrenType()) {
                viewModelScope.launch {
                    if (isChecked) setNotiConfigOn(configType) else setNotiConfigOff(configType)
                }
                return
            }
        }

        // The switch first shows the tapped value. Confirm always calls `setNotiConfigOn` and
        // cancel always calls `setNotiConfigOff`, whatever `isChecked` was, and the server result
        // then sets the final value.
        setConfigValue(configType, isChecked)
        // 확인창 표시
        showTwoButtonDialog(
            title = resourceManager.getString(2132018955),
            message = resourceManager.getString(2132017344),
            confirm = resourceManager.getString(jalvitro.mobile.R.string.dialog_button_confirm),
            cancel = resourceManager.getString(2132017545),
            onConfirm = {
                viewModelScope.launch { setNotiConfigOn(configType) }
            },
            onCancel = {
                viewModelScope.launch { setNotiConfigOff(configType) }
            },
        )
    }

    /**
     * Builds the consent notice from three parts: an agree or disagree text, today's date, and a
     * trailing text. The notice is posted as a `Text` on the `EventBus` that is imported under the
     * alias `ErrorLogger`.
     */
    private fun showMarketingConsent(isMarketingOn: Boolean) {
        var agreeOrDisAgree = ""

        agreeOrDisAgree = if (isMarketingOn) resourceManager.getString(2132018374) else
            resourceManager.getString(2132018376)

        // The date is taken in `DateTimes.seoulZone`, not the device zone. The format pattern
        // itself comes from a string resource.
        val currentDate =
            LocalDate.now(DateTimes.seoulZone).format(
                DateTimes.formatter(resourceManager.getString(2132018408))
            )
        var message =
            "${agreeOrDisAgree} $currentDate ${resourceManager.getString(2132018377)}"
        ErrorLogger.post(Text(message))
    }

    /**
     * Flips a switch locally without calling the server. The device push switch stays null if it
     * was null, because of `?.not()`.
     */
    fun toggleConfigValue(type: NotiConfigType) {
        when(type) {
            NotiConfigType.DEVICE_PUSH -> devicePushEnabled.update { devicePushEnabled.value?.not() }
            NotiConfigType.SERVICE_PUSH -> servicePushEnabled.update { !servicePushEnabled.value }
            NotiConfigType.MARKETING_PUSH -> marketingPushEnabled.update { !marketingPushEnabled.value }
            NotiConfigType.MARKETING_DISTURB_TIME_PUSH -> marketingDisturbTimePushEnabled.update { !marketingDisturbTimePushEnabled.value }
            NotiConfigType.MARKETING_SMS -> marketingSmsEnabled.update { !marketingSmsEnabled.value }
            NotiConfigType.MARKETING_EMAIL -> marketingEmailEnabled.update { !marketingEmailEnabled.value }
        }
    }

    /**
     * Covers all six config types, so every type coming from the server maps to exactly one flow.
     */
    private fun setConfigValue(type: NotiConfigType, value: Boolean) {
        when(type) {
            NotiConfigType.DEVICE_PUSH -> devicePushEnabled.update { value }
            NotiConfigType.SERVICE_PUSH -> servicePushEnabled.update { value }
            NotiConfigType.MARKETING_PUSH -> marketingPushEnabled.update { value }
            NotiConfigType.MARKETING_DISTURB_TIME_PUSH -> marketingDisturbTimePushEnabled.update { value }
            NotiConfigType.MARKETING_SMS -> marketingSmsEnabled.update { value }
            NotiConfigType.MARKETING_EMAIL -> marketingEmailEnabled.update { value }
        }
    }

    /** The service push switch, as the settings screen (MyNotiSettingFragment) reads it. */
    val pushReceiving: StateFlow<Boolean> get() = servicePushEnabled

    /** The marketing push switch, as the settings screen reads it. */
    val marketingReceiving: StateFlow<Boolean> get() = marketingPushEnabled

    /** "Y"/"N" texts of the two switches; the screen fills them from the switch flows. */
    val pushReceivingYn = MutableStateFlow("N")
    val marketingReceivingYn = MutableStateFlow("N")

    /** Asks the screen to open this app's system settings; no evidence beyond MyNotiSettingFragment of who sends it. */
    val openAppSettingsEvent = MutableSharedFlow<Unit>()

    /** Texts the screen shows as toasts; no evidence beyond MyNotiSettingFragment of who sends them. */
    val toastMessage = MutableSharedFlow<String>()

    /** Asks the screen to go back; no evidence beyond MyNotiSettingFragment of who sends it. */
    val goBackEvent = MutableSharedFlow<Unit>()

    val toolbar: TitleBarModel get() = titleBarModel

    /**
     * Forwards the key unchanged to `logAttributionEvent`.
     */
    fun sendAttribution(key: AttributionKeys) = logAttributionEvent(key)

    /** Takes the OS notification permission as the device push state. */
    suspend fun syncPushEnabledFromSystem(isEnabled: Boolean) {
        // After this call `devicePushEnabled` is non-null, so `onConfigToggled` starts gating
        // child types on it.
        setConfigValue(NotiConfigType.DEVICE_PUSH, isEnabled)
    }

    /** The application context, as SetAppPushCoroutine reads it. */
    fun requireAppContext(): Context = appContext

    /** Reloads the notification configs (SetAppPushCoroutine, after app push is turned on). */
    suspend fun refreshNotiConfigs() = loadNotiConfigs()

    /**
     * Puts the push switches (pushConfigTypes) to the stored app-push flag, when SetAppPushCoroutine
     * finds the flag already as asked and sends nothing. No evidence beyond SetAppPushCoroutine.
     */
    fun setPushAll() {
        // Defaults to `true` when the preference has never been stored, and applies the same value
        // to the device, service and marketing push switches.
        val enabled = pref.prefs.getBoolean(Constants.Preference.USE_APP_PUSH, true)
        pushConfigTypes.forEach { setConfigValue(it, enabled) }
    }
}
