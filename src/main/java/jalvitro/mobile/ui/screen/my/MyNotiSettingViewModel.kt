/*
 * Keeps the on/off state of six notification settings in state flows and keeps them in step with
 * the server through three use cases. loadConfigs fetches the saved configs and marks each
 * returned code as checked. A user tap reaches onConfigToggled, which either calls the on or off
 * use case at once or first shows the requested value and asks for confirmation. The use case
 * result sets the final state: success keeps the requested value and failure puts the old one
 * back. A marketing change that succeeds also posts a snackbar that includes today's date.
 */
package jalvitro.mobile.ui.screen.my

import Aa.PreferenceStore
import Fa.NotificationsConfigsOffUseCase
import Fa.NotificationsConfigsOnUseCase
import Fa.NotificationsConfigsUseCase
import android.content.Context
import android.content.Intent
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.NotiConfigType
import jalvitro.mobile.domain.model.notification.Configs
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.screen.base.BaseViewModel
import ha.MessageBus
import ha.SnackbarMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class MyNotiSettingViewModel(
    appContext: Context,
    pref: PreferenceStore,
    notificationsConfigsUseCase: NotificationsConfigsUseCase,
    notificationsConfigsOnUseCase: NotificationsConfigsOnUseCase,
    notificationsConfigsOffUseCase: NotificationsConfigsOffUseCase,
    resourceManager: ResourceManager,
    webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
    val context = appContext
    val pref = pref
    private val configsUseCase = notificationsConfigsUseCase
    private val configsOnUseCase = notificationsConfigsOnUseCase
    private val configsOffUseCase = notificationsConfigsOffUseCase
    private val resourceManager = resourceManager

    private val webviewUrlConfiguration = webviewUrlConfiguration

    companion object {
        val basicPushTypes: List<NotiConfigType> = listOf(NotiConfigType.DEVICE_PUSH, NotiConfigType.SERVICE_PUSH, NotiConfigType.MARKETING_PUSH)
        /**
         * Holds the same three types as basicPushTypes, plus the disturb-time marketing push.
         */
        val allPushTypes: List<NotiConfigType> = listOf(NotiConfigType.DEVICE_PUSH, NotiConfigType.SERVICE_PUSH, NotiConfigType.MARKETING_PUSH, NotiConfigType.MARKETING_DISTURB_TIME_PUSH)
    }

    /**
     * Starts as null, unlike the other flows, until loadConfigs or a toggle sets it.
     * onConfigToggled counts null as not off, so child types run at once. toggleConfig keeps a
     * null value as null.
     */
    val devicePushState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    /**
     * Each of these flows starts false, and loadConfigs only ever sets flows to true, so any code
     * the server leaves out stays false.
     */
    val servicePushState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val marketingPushState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val marketingDisturbTimePushState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val marketingSmsState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val marketingEmailState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val titleBarModel = TitleBarModel().apply { init(title = resourceManager.getString(R.string.my_noti_setting_m1)) }

    val primaryLinkItem = HyperLinkItem(
        contentRes = R.string.my_noti_setting_hyperlink_descriptor_m1,
        linkRes = R.string.my_noti_setting_hyperlink_m1,
        colorRes = R.color.yellow,
        styleRes = R.style.SubTitle1,
    )

    /**
     * Tapping this link starts the SettingService screen with an explicit Intent on the stored
     * context.
     */
    val secondaryLinkItem = HyperLinkItem(
        contentRes = R.string.my_noti_setting_hyperlink_descriptor_m2,
        linkRes = R.string.my_noti_setting_hyperlink_m2,
        styleRes = R.style.SubTitle2,
        primary = true,
        clickable = true,
    ) {
        context.startActivity(
            Intent(context, SettingService::class.java)
        )
    }

    fun onConfigToggled(button: CompoundButton?, checked: Boolean, configType: NotiConfigType) {
        // Only taps by the user go on. A change made in code, where isPressed is false, or a null
        // button leaves the state and the server alone.
        if (button?.isPressed == true) {
            // Device push, or its children while device push is off, go through the confirm dialog
            val isAllowedToRun = !configType.isDevicePushType() &&
                    (devicePushState.value != false || !configType.isDevicePushChildrenType())

            if (isAllowedToRun) {
                // The on or off request is awaited between showLoading and hideLoading, so the
                // indicator covers the whole server call.
                viewModelScope.launch {
                    showLoading()
                    if (checked) {
                        setConfigOn(configType)
                    } else {
                        setConfigOff(configType)
                    }
                    hideLoading()
                }
                return
            } else {
                // The switch shows the requested value while the dialog is open. The positive
                // button always sends an on request, whatever checked was. The negative button
                // calls toggleConfig, which undoes this step. For example, checked true is set
                // here, and negative flips it back to false.
                setConfigState(configType, checked)

                showConfirmDialogFromModel(
                    message = resourceManager.getString(R.string.my_noti_setting_confirm_m1),
                    positive = resourceManager.getString(R.string.all_checked),
                    negative = resourceManager.getString(R.string.limited_activate),
                    onClickPositive = {
                        viewModelScope.launch {
                            showLoading()
                            setConfigOn(configType)
                            hideLoading()
                        }
                    },
                    onClickNegative = {
                        toggleConfig(configType)
                    }
                )
            }
        }
    }

    /**
     * A suspend function, so the caller supplies the coroutine scope. A failed result leaves every
     * flow as it was. Even on success, no flow is set back to false, so calling it again only adds
     * checked states.
     */
    suspend fun loadConfigs() {
        showLoading()

        val configsResult = configsUseCase.execute()

        configsResult.onSuccess { payload ->
            payload.configs.forEach { config ->
                config.code?.let { code ->
                    setConfigState(code, true)
                }
            }
        }
        // hideLoading runs 300 ms after the result arrives, whether the fetch succeeded or failed.
        delay(300)
        hideLoading()
    }

    /**
     * The switch already shows false when this runs. On failure the state goes back to true, so
     * the switch matches the server.
     */
    private suspend fun setConfigOff(configType: NotiConfigType) {
        configsOffUseCase.execute(Configs.RQ(configType))
            .onSuccess {
                if (configType.isMarketingConfigType())
                    showMarketingConsentMessage(false)
                setConfigState(configType, false)
            }
            .onFailure {
                setConfigState(configType, true)
            }
    }

    /**
     * This mirrors setConfigOff. Success sets true, and failure reverts to false.
     */
    private suspend fun setConfigOn(configType: NotiConfigType) {
        configsOnUseCase.execute(Configs.RQ(configType))
            .onSuccess {
                if (configType.isMarketingConfigType())
                    showMarketingConsentMessage(true)
                setConfigState(configType, true)
            }
            .onFailure {
                setConfigState(configType, false)
            }
    }

    /**
     * Flips the current value of the one flow that matches configType. Only the negative dialog
     * button uses it, to undo the value that onConfigToggled showed early.
     */
    private fun toggleConfig(configType: NotiConfigType) {
        when (configType) {
            NotiConfigType.DEVICE_PUSH -> devicePushState.update { devicePushState.value?.not() }
            NotiConfigType.SERVICE_PUSH -> servicePushState.update { !servicePushState.value }
            NotiConfigType.MARKETING_PUSH -> marketingPushState.update { !marketingPushState.value }
            NotiConfigType.MARKETING_DISTURB_TIME_PUSH -> marketingDisturbTimePushState.update { !marketingDisturbTimePushState.value }
            NotiConfigType.MARKETING_SMS -> marketingSmsState.update { !marketingSmsState.value }
            NotiConfigType.MARKETING_EMAIL -> marketingEmailState.update { !marketingEmailState.value }
        }
    }

    /**
     * Maps each config type to its own flow. Both loadConfigs and the use case results go through
     * here.
     */
    private fun setConfigState(configType: NotiConfigType, checked: Boolean) {
        when (configType) {
            NotiConfigType.DEVICE_PUSH -> devicePushState.update { checked }
            NotiConfigType.SERVICE_PUSH -> servicePushState.update { checked }
            NotiConfigType.MARKETING_PUSH -> marketingPushState.update { checked }
            NotiConfigType.MARKETING_DISTURB_TIME_PUSH -> marketingDisturbTimePushState.update { checked }
            NotiConfigType.MARKETING_SMS -> marketingSmsState.update { checked }
            NotiConfigType.MARKETING_EMAIL -> marketingEmailState.update { checked }
        }
    }

    private fun showMarketingConsentMessage(checked: Boolean) {
        val message = when (checked) {
            true -> resourceManager.getString(R.string.my_noti_setting_sms_a1)
            false -> resourceManager.getString(R.string.my_noti_setting_sms_r1)
        }
        // The date pattern comes from a string resource and is formatted in the device's default
        // locale, so the date shown depends on both.
        val uiFormatter = DateTimeFormatter.ofPattern(resourceManager.getString(R.string.common_ui_date_format_m1))
        val formattedDate =
            LocalDate.now().format(uiFormatter.withLocale(Locale.getDefault()))
        val dateMessage =
            formattedDate + " " + resourceManager.getString(R.string.my_noti_setting_sms_m1)
        // Example layout: the consent or withdrawal text, a space, today's date, a space and the
        // suffix string.
        MessageBus.snackbarEvent.post(SnackbarMessage("$message $dateMessage"))
    }
}
