/*
 * Supplies a shared base for screen view models: it sends dialogs, snackbars and loading state to
 * the UI, forwards analytics and Braze events, and registers the device's FCM token with the
 * server and with Braze. The dialog and snackbar helpers post objects to a bus rather than
 * touching views, while loading state goes through the status holder in loadingStatus. The
 * lateinit collaborators and ctx must be assigned before any method that reads them runs, or
 * Kotlin throws UninitializedPropertyAccessException. Token registration fetches the token, checks
 * stored preferences, then calls the devices API and Braze in that order.
 */
package jalvitro.mobile.ui.screen.base

import android.content.Context
import app.resources.ResourceUtils
import app.logging.Logger2 as I_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.json.JSONObject as EventAttributes
import analytics2.AnalyticsHub as AttributionToolManager
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.dialog.ActionType
import app.dialog.OneButton as AlertPopup
import app.dialog.TwoButtonAction as ConfirmPopup
import app.dialog.DismissAlertDialog as DismissPopup
import app.dialog.EventBus as MessageBus
import app.dialog.EventBus as PopupBus
import app.dialog.TitleContents as ResourcePopup
import app.dialog.Text as SnackbarMessage
import app.dialog.Resource as SnackbarResMessage
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import jalvitro.mobile.domain.model.network.setup.Devices
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.tasks.await
import app.loading.LoadingStatus as ReviewLikeUseCase
import app.core.LocaleUtils
import app.logging.Logger2 as Logger
import app.remoteconfig.UserSession as PreferenceStore
import jalvitro.mobile.domain.attribution.AttributionProperties as EventProperties
import app.usecase.SimpleRepositoryUseCase as DevicesUseCase
import java.util.Objects

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Collaborators set from outside after construction; nothing in this class assigns them.
     */
    lateinit var loadingStatus: ReviewLikeUseCase
    lateinit var attributionToolManager: AttributionToolManager
    lateinit var devicesUseCase: DevicesUseCase
    lateinit var preferenceManager: PreferenceStore
    lateinit var ctx: Context
    /**
     * Lazy so the scope is built on first access, after exceptionHandler, declared below, has been
     * initialized; an eager initializer here would read it while it is still null. Coroutines
     * launched in this scope send uncaught failures to that handler.
     */
    val lazyValue: Lazy<CoroutineScope> = lazy { viewModelScope + exceptionHandler }

    /**
     * Prints the failure and clears the loading indicator, so a coroutine in lazyValue that fails
     * after showLoading does not leave the loading state stuck on true.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
        hideLoading()
    }

    init {
        toString()
        I_2.info()
    }

    /**
     * Has no replay and no buffer, so emit suspends until the collectors take the value, and
     * events emitted while nobody collects eventFlow are dropped; eventFlow is the read-only view
     * given to observers.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

    fun logScreenView(screenName: String) {
        Logger.tag("ScreenName : ")
        I_2.debug()
        // The screen name itself becomes the event name, with no extra parameters.
        attributionTools().firebaseAnalytics.logEvent(screenName, null, null)
    }

    fun showDefaultError(context: Context) {
        // The message text comes from the passed context, but showAlertDialog still reads ctx for
        // the default confirm label.
        showAlert(this, ResourceUtils.getString(context, R.string.app_message))
    }

    companion object {
        /**
         * Delegates to the instance method with no title, so a null message posts nothing.
         */
        fun showAlert(viewModel: BaseViewModel, message: String?, positive: String? = null, onDismiss: (() -> Unit)? = null) {
            viewModel.showAlertDialog(null, message, positive, onDismiss)
        }

        fun dismissDialog() {
            PopupBus.post(DismissPopup())
        }

        fun showResourceDialog(titleRes: Int, messageRes: Int, confirmRes: Int, cancelRes: Int? = null, onConfirm: (() -> Unit)? = null) {
            PopupBus.post(ResourcePopup(titleRes, messageRes, confirmRes, cancelRes, onConfirm, null))
        }

        fun showToast(message: String) {
            MessageBus.post(SnackbarMessage(message))
        }

        fun showLongToast(message: String) {
            MessageBus.post(SnackbarMessage(message, 30f))
        }

        fun showToastRes(textRes: Int) {
            MessageBus.post(SnackbarResMessage(textRes))
        }

        fun logAttributionEvent(
            viewModel: BaseViewModel,
            eventKey: AttributionKeys,
            properties: EventProperties? = null,
            exceptProperty: ExceptBrazeEventProperty? = null,
            sendBraze: Boolean = true,
            sendImmediately: Boolean = false
        ) {
            // Sends the key's name as the event name, with sendBraze true and sendImmediately
            // false unless the caller overrides them.
            viewModel.attributionTools().logEvent(eventKey.name, properties, exceptProperty, sendBraze, sendImmediately)
        }
    }

    fun showAlertDialog(title: String?, message: String?, positive: String?, onDismiss: (() -> Unit)?) {
        // A null message drops the dialog silently; a null title is passed through.
        if (message == null) return
        val channel = PopupBus
        // Falls back to the default confirm label when none is given
        val confirm = positive ?: ResourceUtils.getString(ctx, R.string.positive_text_5)
        // onDismiss is wrapped so the popup always gets a non-null callback, which does nothing
        // when onDismiss is null.
        channel.post(AlertPopup(ActionType.ONE_BUTTON, title, message, confirm, { onDismiss?.invoke() }))
    }

    fun registerPushToken() {
        // Runs server registration, then Braze registration, in one coroutine; each fetches the
        // FCM token itself and returns early when it is null. This uses viewModelScope, not
        // lazyValue, so exceptionHandler does not apply here.
        viewModelScope.launch {
            registerDevice()
            registerPushTokenBraze()
        }
    }

    //모달형 팝업
    fun showTwoButtonDialog(title: String?, message: String?, positive: String?, positiveString: String, negativeString: String, onPositive: (() -> Unit)?, onNegative: (() -> Unit)?) {
        // Same null-message rule as showAlertDialog.
        if (message == null) return
        PopupBus.post(ConfirmPopup(ActionType.TWO_BUTTON, title, message, positive, positiveString, onPositive, negativeString, onNegative))
    }

    //모달형 팝업
    fun showConfirmDialog(title: String? = null, message: String?, positive: String? = null, positiveString: String, negativeString: String, onPositive: (() -> Unit)?, onNegative: (() -> Unit)? = null) {
        showTwoButtonDialog(title, message, positive, positiveString, negativeString, onPositive, onNegative)
    }

    //이벤트 감지
    fun logBrazeEvent(eventKey: String, property: EventAttributes?) {
        val manager = attributionTools()
        Objects.toString(property)
        I_2.debug()
        val brazeTool = Braze.getInstance(manager.appContext)
        // A null JSON object logs the event without properties.
        val properties = if (property != null) BrazeProperties(property) else null
        brazeTool.logCustomEvent(eventKey, properties)
    }

    //모달 로딩
    fun showLoading() {
        loadingStatus.status.value = true
    }

    //모달 로딩
    fun hideLoading() {
        loadingStatus.status.value = false
    }

    fun logAppsFlyerEvent(eventKey: AttributionKeys, keyValueAttributes: EventProperties?) {
        val manager = attributionTools()
        // Goes only to the AppsFlyer logger, bypassing Braze and the combined logEvent path.
        manager.appsflyerLogger.logEvent(eventKey.name, keyValueAttributes, null)
    }

    fun logEvent(eventKey: AttributionKeys) {
        // Same defaults as the companion logAttributionEvent: no properties, Braze included,
        // sendImmediately false.
        attributionTools().logEvent(eventKey.name, null, null, true, false)
    }

    fun preferenceStore(): PreferenceStore = preferenceManager

    fun attributionTools(): AttributionToolManager = attributionToolManager

    suspend fun getFcmToken(): String? {
        // Returns null instead of throwing for every failure except cancellation.
        return try {
            // A missing preference counts as available, so the token is fetched unless the flag
            // was stored as false.
            if (!preferenceStore().prefs.getBoolean("google_play_services_available", true)) {
                return null
            }
            FirebaseMessaging.getInstance().token.await()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed as an ordinary failure.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // If Crashlytics itself fails with IllegalStateException, that is ignored, so the
            // method still returns null.
            try {
                FirebaseCrashlytics.getInstance().recordException(e) //에러로그 수집. e 는 throw 되지 않음
            } catch (e: IllegalStateException) {
            }
            null
        }
    }

    //Braze 디바이스 등록
    suspend fun registerPushTokenBraze() {
        val token = getFcmToken() ?: return
        ":::registerPushTokenBraze".plus(token)
        I_2.debug()
        val braze = attributionTools()
        "::::braze setPushToken".plus(token)
        I_2.info()
        // The token goes to the Braze instance for the attribution manager's app context.
        Braze.getInstance(braze.appContext).registeredPushToken = token
    }

    //서버 디바이스 등록
    suspend fun registerDevice() {
        var token = getFcmToken() ?: return
        I_2.debug()
        // A missing preference counts as consent; without consent the device is still registered,
        // but with an empty token.
        val agreePushNotification = preferenceStore().prefs.getBoolean("use_app_push", true)
        if (!agreePushNotification) {
            token = ""
        }
        // A null AppsFlyer UID is sent as an empty string.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(attributionTools().appContext)
        val request = Devices.RQ(token, appsFlyerUid ?: "")
        // This call is outside the try below, so an exception from the API leaves registerDevice
        // and reaches the caller.
        val response = devicesUseCase.repository.api.devices(request)
        val res: BaseModel? = try {
            // Only status 200 reads the typed body; any other code, including other 2xx codes,
            // parses the error body as Devices.RS, and a parse failure gives null.
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Devices.RS::class.java) }
            }
        } catch (e: Exception) {
            null
        }
        if (res != null) {
            res.code
            res.message
            I_2.info()
        }
    }

    fun updateUserProperty(userProperty: UserProperty) {
        try {
            // Overwrites advertisingId with the stored member identifier and fills age and
            // language; copy builds a new object, so the caller's userProperty is not changed.
            val pref = preferenceStore().getMemberIdentifier()
            val language = LocaleUtils.getLocale(ctx).language
            I_2.info()
            attributionTools().setUserProperty(userProperty.copy(
                advertisingId = pref,
                age = userProperty.calculateAgeFromBirthDate(),
                language = language,
            ))
        } catch (e: Exception) {
            // Any failure, including an unassigned ctx or preferenceManager, is logged and
            // reported instead of thrown.
            e.printStackTrace()
            try {
                FirebaseCrashlytics.getInstance().recordException(e) //에러로그 수집. e 는 throw 되지 않음
            } catch (e: IllegalStateException) {
            }
        }
    }

    //Login Sheet 실행용
    fun createLoginRequiredState(): LoginRequiredState = LoginRequiredState(
        preferenceStore().isLoggedIn(),
        preferenceStore().getLoginProfile()?.id ?: -1L,
        { registerPushToken() }
    )
}
