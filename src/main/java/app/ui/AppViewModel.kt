package app.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.attribution.AttributionProperties as EventPayload
import analytics2.AnalyticsHub
import app.core.LocaleUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import app.dialog.EventBus as DialogEventBus
import app.dialog.ActionType as DialogKey
import app.dialog.Login
import app.dialog.LoginAction
import app.dialog.MoveBack
import app.dialog.MoveRoot
import jalvitro.mobile.R
import app.dialog.LoginType
import app.dialog.OneButton
import app.dialog.Resource
import app.dialog.Text
import app.dialog.TitleContents
import app.dialog.TwoButtonAction
import app.loading.LoadingStatus
import app.logging.Logger2 as Logger
import app.remoteconfig.UserSession
import com.google.firebase.messaging.FirebaseMessaging
import app.resources.ResourceUtils
import app.usecase.SimpleRepositoryUseCase
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ExceptBrazeEventProperty
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.model.network.setup.Devices
import jalvitro.mobile.domain.model.ui.auth.LoginRequiredState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.tasks.await

/**
 * Dependencies are field-injected; touching any of them before injection throws
 * UninitializedPropertyAccessException.
 */
open class AppViewModel : ViewModel(), DefaultLifecycleObserver {
    @Inject
    lateinit var loadingStatus: LoadingStatus

    @Inject
    lateinit var attributionToolManager: AnalyticsHub

    @Inject
    lateinit var devicesUseCase: SimpleRepositoryUseCase

    @Inject
    lateinit var preferenceManager: UserSession

    @Inject
    lateinit var ctx: Context

    val lazyHelper = lazy { viewModelScope + exceptionHandler }

    /**
     * Prints and records uncaught coroutine errors; an IllegalStateException from the reporter is
     * ignored so reporting cannot fail in turn.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()

        try {
            CrashReporter.getInstance().recordException(throwable)
        } catch (ignored: IllegalStateException) {
        }
    }

    init {
        Logger.info(toString())
    }

    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and with no
     * collector the event is lost.
     */
    private val loginEvents = MutableSharedFlow<Unit>()
    val loginEventsFlow = loginEvents.asSharedFlow()

    fun Context.showDefaultError() {
        showOneButtonDialog(message = ResourceUtils.getString(this, 2132017771))
    }

    fun emitLoginRequired() {
        // Launched in viewModelScope so callers need not suspend; pending emits are cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch { loginEvents.emit(Unit) }
    }

    fun showLoading() {
        loadingStatus.status.value = true
    }

    fun hideLoading() {
        loadingStatus.status.value = false
    }

    fun showLoginDialog(loginType: LoginType = LoginType.DEFAULT) {
        DialogEventBus.post(Login(loginType, 2131231728))
    }

    fun showResourceDialog(
        titleResId: Int,
        messageResId: Int,
        confirmResId: Int,
        cancelResId: Int? = null,
        onConfirm: (() -> Unit)? = null,
    ) {
        DialogEventBus.post(TitleContents(titleResId, messageResId, confirmResId, cancelResId, onConfirm, null))
    }

    fun showOneButtonDialog(
        key: DialogKey = DialogKey.ONE_BUTTON,
        title: String? = null,
        message: String?,
        confirm: String? = null,
        onConfirm: (() -> Unit)? = null,
    ) {
        // A null message publishes nothing, and onConfirm is never called.
        if (message != null) {
            DialogEventBus.post(
                OneButton(
                    key,
                    title,
                    message,
                    confirm ?: ResourceUtils.getString(ctx, 2132017547),
                    { onConfirm?.invoke() },
                ),
            )
        }
    }

    fun showTwoButtonDialog(
        key: DialogKey = DialogKey.TWO_BUTTON,
        title: String? = null,
        message: String?,
        subMessage: String? = null,
        confirm: String,
        cancel: String,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        if (message != null) {
            DialogEventBus.post(
                TwoButtonAction(key, title, message, subMessage, confirm, onConfirm, cancel, onCancel),
            )
        }
    }

    fun trackEvent(
        eventKey: AttributionKeys,
        payload: EventPayload? = null,
        exceptBrazeProperty: ExceptBrazeEventProperty? = null,
        enabled: Boolean = true,
        immediate: Boolean = false,
    ) {
        attributionToolManager.logEvent(eventKey.name, payload, exceptBrazeProperty, enabled, immediate)
    }

    fun trackAttributionEvent(eventKey: AttributionKeys, payload: EventPayload? = null) {
        attributionToolManager.appsflyerLogger.logEvent(eventKey.name, payload, null)
    }

    fun trackAttributionSession(eventKey: AttributionKeys) {
        attributionToolManager.logEvent(eventKey.name, null, null)
    }

    fun trackAttributionAction(eventKey: AttributionKeys) {
        attributionToolManager.logEvent(eventKey.name, null, null, false)
    }

    fun logScreenView(screenName: String) {
        Logger.tag("ScreenName : ")
        Logger.debug()
        // Keeps only ASCII letters, digits and underscore, turns a leading firebase_, google_ or
        // ga_ into ev_, then cuts to 40 chars. Example: "ga_Main Screen!" becomes "ga_MainScreen",
        // then "ev_MainScreen".
        attributionToolManager.firebaseAnalytics.logEvent(
            screenName.replace("[^a-zA-Z0-9_]".toRegex(), "")
                .replace("^(firebase_|google_|ga_)".toRegex(), "ev_").take(40),
            null,
            null,
        )
    }

    fun showSnackbarResource(resId: Int) {
        DialogEventBus.post(Resource(resId))
    }

    fun showSnackbarMessage(message: String) {
        DialogEventBus.post(Text(message))
    }

    fun showLongSnackbarMessage(message: String) {
        DialogEventBus.post(Text(message, 30f))
    }

    suspend fun registerDevice() {

        val pushToken =
            fetchPushToken() ?: return

        Logger.debug()

        // 앱 푸시 수신 동의하지 않은 경우 비워서 전달
        val appPushToken =
            if (preferenceManager.prefs.getBoolean("use_app_push", true)) pushToken else ""

        // AppsFlyer ID 가져오기
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(attributionToolManager.appContext)

        val response = devicesUseCase.repository.api.devices(
            Devices.RQ(appPushToken, appsFlyerUID ?: "")
        )

        // Error responses carry the same model in the error body
        var result: Devices.RS? = null
        // Parse or read failures are swallowed; result stays null and nothing is logged.
        try {
            // Only 200 reads the body; another 2xx has no error body either, so result stays null.
            if (response.code() == 200) {
                result = response.body()
            } else {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // Reading the error body consumes it; it cannot be read again.
                    result = Gson().fromJson(errorBody.string(), Devices.RS::class.java)
                }
            }
        } catch (ignored: Exception) {
        }

        if (result != null) {
            Logger.info(result.code, result.message)
        }
    }

    suspend fun registerPushTokenBraze() {
        val pToken =
            fetchPushToken() ?: return

        Logger.debug(":::registerPushTokenBraze")

        val hub = attributionToolManager
        Logger.info("::::braze setPushToken")
        Braze.getInstance(hub.appContext).registeredPushToken = pToken
    }

    suspend fun fetchPushToken(): String? {
        try {
            // Defaults to true, so the token is fetched unless the flag was stored as false.
            if (!preferenceManager.prefs.getBoolean("google_play_services_available", true)) {
                return null
            }

            // Any failure of the token task is thrown here and caught below, giving null.
            return FirebaseMessaging.getInstance().token.await()
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            ex.printStackTrace()

            try {
                CrashReporter.getInstance().recordException(ex)
            } catch (ignored: IllegalStateException) {
            }
        }

        return null
    }

    fun createLoginRequiredState(): LoginRequiredState {
        return LoginRequiredState(
            preferenceManager.isLoggedIn(),
            preferenceManager.getLoginProfile()?.id ?: -1L,
            { emitLoginRequired() },
        )
    }

    /** The current login state for the screen; its login-required action emits [loginEventsFlow]. */
    fun loginRequiredState(): LoginRequiredState = createLoginRequiredState()

    fun showLoginRequired() = emitLoginRequired()

    /** The login state of the current user (same as [loginRequiredState]). */
    val userInfo: LoginRequiredState
        get() = createLoginRequiredState()

    /** Opens the login screen: posts [LoginAction] for the host to navigate. */
    fun navigateToLogin() {
        DialogEventBus.post(LoginAction)
    }

    /** Closes the current screen: posts [MoveBack] for the host to pop it off the back stack. */
    fun navigateBack() {
        DialogEventBus.post(MoveBack)
    }

    /** Closes the current screen, as [navigateBack] does. */
    fun finish() = navigateBack()

    /** Returns to the main root: posts [MoveRoot] with the main root action, as the splash does. */
    fun goHomeRoot() {
        DialogEventBus.post(MoveRoot(R.id.action_main_root_navigation_move_root, null))
    }

    /**
     * Logs [attributionKey] through the analytics hub as [trackEvent] does: [trackingTagTyped]
     * includes Braze, [isUnique] includes Facebook.
     */
    fun logAttributionEvent(
        attributionKey: AttributionKeys,
        commonEventProperty: EventPayload? = null,
        exceptBrazeEventProperty: ExceptBrazeEventProperty? = null,
        trackingTagTyped: Boolean = true,
        isUnique: Boolean = false,
    ) {
        trackEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped, isUnique)
    }

    fun updateUserProperty(userProperty: UserProperty) {
        // Any failure is printed and reported, and no user property is set.
        try {
            val userKey = preferenceManager.getMemberIdentifier()
            val userLocale = LocaleUtils.getLocale(ctx)

            val userLanguage = userLocale.language

            Logger.info()

            val attribution = attributionToolManager.attributionData()

            attributionToolManager.setUserProperty(
                userProperty.copy(
                    key = userKey,
                    age = userProperty.calculateAgeFromBirthDate(),
                    language = userLanguage,
                    appsFlyer = attribution,
                ),
            )
        } catch (ex: Exception) {
            ex.printStackTrace()

            try {
                CrashReporter.getInstance().recordException(ex)
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /** Shows [message] in a one-button dialog; [positive] runs on confirm. */
    fun showError(message: String?, positive: (() -> Unit)? = null) {
        showOneButtonDialog(message = message, onConfirm = positive)
    }

    /** Shows [message] in a one-button dialog; [onConfirm] runs on confirm. */
    fun showAlert(message: String?, onConfirm: (() -> Unit)? = null) {
        showOneButtonDialog(message = message, onConfirm = onConfirm)
    }

    fun trackEventWithProperty(eventKey: AttributionKeys, property: EventPayload) {
        trackEvent(eventKey, property)
    }

    /** Records [throwable] as [exceptionHandler] does; with [showDialog] the default error dialog follows. */
    fun onUnhandledError(throwable: Throwable, showDialog: Boolean = true) {
        exceptionHandler.handleException(viewModelScope.coroutineContext, throwable)
        if (showDialog) ctx.showDefaultError()
    }

    /**
     * [logAttributionEvent] for callers that pass setUserProperty (PostLoginCoroutine after a sign-up)
     * or firebaseAnalytics (MainActivityCallbacks, MKT_BrazeStart). With [setUserProperty] the account
     * fields of an AccountProperty payload (sex, birth date, sign-in type) are also set as the user's
     * properties, as [updateUserProperty] does. Firebase Analytics is always among the hub's trackers,
     * so [firebaseAnalytics] changes nothing; no evidence beyond MainActivityCallbacks of a
     * Firebase-only path. [isOnce] (SaveInterestSuspend passes false) has no evidence beyond that
     * caller of a once-only path; the event is logged each time.
     */
    fun logAttributionEvent(
        attributionKey: AttributionKeys,
        commonEventProperty: EventPayload? = null,
        exceptBrazeEventProperty: ExceptBrazeEventProperty? = null,
        trackingTagTyped: Boolean = true,
        isUnique: Boolean = false,
        setUserProperty: Boolean = false,
        @Suppress("UNUSED_PARAMETER") firebaseAnalytics: Boolean = false,
        @Suppress("UNUSED_PARAMETER") isOnce: Boolean = false,
    ) {
        logAttributionEvent(attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped, isUnique)
        val account = commonEventProperty as? jalvitro.mobile.domain.attribution.AccountProperty
        if (setUserProperty && account != null) {
            updateUserProperty(
                UserProperty(
                    userSex = account.userSex,
                    userBirthAt = account.userBirthAt ?: account.userBirthYear,
                    userSnsType = account.userSnsType,
                ),
            )
        }
    }

    /** Sets [userProperty] as the user's properties (SaveInterestSuspend), as [updateUserProperty] does. */
    fun setUserProperty(userProperty: UserProperty) = updateUserProperty(userProperty)

    companion object {
        /** Shows [message] as a short message on the dialog bus (SaveInterestSuspend's saved notice). */
        @JvmStatic
        fun showToast(message: String) {
            DialogEventBus.post(Text(message))
        }

        /**
         * The static ($default) form of [showTwoButtonDialog]: [mask] only marked the arguments left
         * to their defaults; a null [key] is the plain two-button dialog.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun showTwoButtonDialog(
            viewModel: AppViewModel,
            key: DialogKey?,
            title: String?,
            message: String?,
            subMessage: String?,
            confirm: String,
            cancel: String,
            onConfirm: (() -> Unit)?,
            onCancel: (() -> Unit)?,
            mask: Int,
        ) = viewModel.showTwoButtonDialog(key ?: DialogKey.TWO_BUTTON, title, message, subMessage, confirm, cancel, onConfirm, onCancel)

        /**
         * One-button dialog on [context]'s dialog bus (InitializationJob's init-error dialog):
         * [okButtonFunction] runs on confirm.
         */
        @JvmStatic
        fun showOneButtonDialog(
            context: AppViewModel,
            message: String?,
            okButtonFunction: (() -> Any?)? = null,
        ) = context.showOneButtonDialog(message = message, onConfirm = okButtonFunction?.let { f -> { f(); Unit } })

        /**
         * ActionLambda kind 2's callback on a view model. No evidence beyond ActionLambda of what it
         * handles; nothing is done.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun handleCallback(viewModel: AppViewModel) = Unit

        /** Shows the login dialog of the default login type ([showLoginDialog] with its default). */
        @JvmStatic
        fun showDefaultLoginType(viewModel: AppViewModel) = viewModel.showLoginDialog(LoginType.DEFAULT)

        /**
         * Shows the string resource [resId] as a short message, posted on the dialog bus as
         * [showSnackbarResource] does (RequestRecommendCoroutine after an invite code is accepted).
         */
        @JvmStatic
        fun showToast(resId: Int) {
            DialogEventBus.post(Resource(resId))
        }

        /**
         * Static form of [logAttributionEvent] for callers that pass the view model first. Bits 1 to 4
         * of [mask] stand for the four optional arguments: a set bit uses that argument's default and
         * ignores the placeholder passed for it.
         */
        @JvmStatic
        @JvmOverloads
        fun logAttributionEvent(
            viewModel: AppViewModel,
            attributionKey: AttributionKeys,
            commonEventProperty: EventPayload?,
            exceptBrazeEventProperty: ExceptBrazeEventProperty?,
            trackingTagTyped: Boolean,
            isUnique: Boolean,
            mask: Int = 0,
        ) {
            viewModel.logAttributionEvent(
                attributionKey,
                if (mask and 2 != 0) null else commonEventProperty,
                if (mask and 4 != 0) null else exceptBrazeEventProperty,
                if (mask and 8 != 0) true else trackingTagTyped,
                if (mask and 16 != 0) false else isUnique,
            )
        }

        /**
         * The static ($default) form of [showOneButtonDialog] Java callers use: title, message, confirm
         * text and confirm action; [mask] only marked the arguments left to their defaults (the
         * placeholders passed for them are null), and the key is the plain one-button dialog.
         */
        @JvmStatic
        @JvmName("showOneButtonDialog\$default")
        @Suppress("UNUSED_PARAMETER")
        fun showOneButtonDialogDefault(
            viewModel: AppViewModel,
            title: String?,
            message: String?,
            confirm: String?,
            onConfirm: (() -> Any?)?,
            mask: Int,
        ) = viewModel.showOneButtonDialog(
            title = title,
            message = message,
            confirm = confirm,
            onConfirm = onConfirm?.let { f -> { f(); Unit } },
        )

        /** The static form of [logAttributionEvent] under the name the payment-card binding uses. */
        fun trackEvent(
            viewModel: AppViewModel,
            attributionKey: AttributionKeys,
            commonEventProperty: EventPayload?,
            exceptBrazeEventProperty: ExceptBrazeEventProperty?,
            trackingTagTyped: Boolean,
            isUnique: Boolean,
            mask: Int,
        ) = logAttributionEvent(
            viewModel, attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped, isUnique, mask,
        )

        /**
         * The static form of [showTwoButtonDialog] under the name the payment-card binding uses (its
         * delete confirmation); [mask] only marked the arguments left to their defaults.
         */
        fun showDialog(
            viewModel: AppViewModel,
            key: DialogKey?,
            title: String?,
            message: String?,
            subMessage: String?,
            confirm: String,
            cancel: String,
            onConfirm: (() -> Any?)?,
            onCancel: (() -> Any?)?,
            mask: Int,
        ) = showTwoButtonDialog(
            viewModel, key, title, message, subMessage, confirm, cancel,
            onConfirm?.let { f -> { f(); Unit } }, onCancel?.let { f -> { f(); Unit } }, mask,
        )

        /** The same static form under the name Java callers use. */
        @JvmStatic
        @JvmName("logAttributionEvent\$default")
        fun logAttributionEventDefault(
            viewModel: AppViewModel,
            attributionKey: AttributionKeys,
            commonEventProperty: EventPayload?,
            exceptBrazeEventProperty: ExceptBrazeEventProperty?,
            trackingTagTyped: Boolean,
            isUnique: Boolean,
            mask: Int,
        ) {
            logAttributionEvent(
                viewModel, attributionKey, commonEventProperty, exceptBrazeEventProperty, trackingTagTyped, isUnique, mask,
            )
        }
    }
}
