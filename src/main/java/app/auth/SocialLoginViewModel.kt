package app.auth
import app.ui.logAttributionEvent

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsHub
import app.common.LocalizedStringResolver
import app.credential.GoogleCredential
import app.model.DataModel
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.support.StringUtils
import app.ui.AppViewModel
import app.usecase.ConfigsRequest
import app.usecase.CountScrapsUseCase
import app.usecase.FetchMemberSummaryUseCase
import app.usecase.MainRepositoryHolder
import app.usecase.PreferenceStorageHolder
import app.usecase.PromotionUseCase
import app.usecase.ResourceRepositoryUseCase
import app.usecase.SignInUseCase
import app.usecase.SignUpUseCase
import app.usecase.TicketUseCase
import app.usecase.ZeroUseCase
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.User
import com.linecorp.linesdk.LineIdToken
import com.navercorp.nid.profile.data.NidProfile
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.SnsFailedProperty
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.auth.SignUp
import jalvitro.mobile.domain.model.network.notification.NotificationProperty
import jalvitro.mobile.domain.model.network.notification.Configs
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SocialLoginViewModel(
    val appContext: Context,
    val signInDryRunUseCase: ResourceRepositoryUseCase,
    private val signInUseCase: SignInUseCase,
    val signUpUseCase: SignUpUseCase,
    internal val getSummaryUseCase: FetchMemberSummaryUseCase,
    internal val notificationsConfigsUseCase: ConfigsRequest,
    val scrapCountUseCase: CountScrapsUseCase,
    private val interestingUseCase: MainRepositoryHolder,
    private val tvsCategoriesUseCase: PromotionUseCase,
    private val reviewTreatmentCategoryUseCase: ZeroUseCase,
    private val reviewTroubleCategoryUseCase: TicketUseCase,
    private val applicationStateManager: ApplicationStateManager,
    private val pref: UserSession,
    val resourceManager: LocalizedStringResolver,
    attributionManager: AnalyticsHub,
    private val clearInviteCodeUseCase: PreferenceStorageHolder,
) : AppViewModel() {

    // 회원가입 시 저장되는 필드
    val userId = MutableStateFlow("")
    val nickname = MutableStateFlow("")
    val name = MutableStateFlow("")
    val birthday = MutableStateFlow("")
    val gender = MutableStateFlow("")
    val email = MutableStateFlow("")
    val phone = MutableStateFlow("")

    /**
     * With no replay or buffer, an emit suspends until collectors receive it and is lost when none
     * is collecting.
     */
    private val _events = MutableSharedFlow<Any>()
    val eventFlow: SharedFlow<Any> = _events.asSharedFlow()

    /** [eventFlow] under the name RepeatOnStartedPasswordClear collects (each emission clears the password field). */
    val events: SharedFlow<Any> get() = eventFlow

    private val _dialogs = MutableSharedFlow<Any>()
    val dialogFlow: SharedFlow<Any> = _dialogs

    fun getSignUpBundle(): SignUpBundleModel {
        return SignUpBundleModel(
            id = userId.value,
            name = name.value,
            birth = birthday.value,
            gender = gender.value,
            email = email.value,
            phoneNumber = phone.value

        )
    }

    fun showSnsLoginError(provider: Constants.Provider, errorDescription: String?) {
        // A null or empty description is not sent to Crashlytics, but the attribution event and
        // dialog still happen.
        if (errorDescription != null && !TextUtils.isEmpty(errorDescription)) {
            // Crashlytics throws when Firebase is not initialized
            try {
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $errorDescription")
            } catch (e: IllegalStateException) {
            }
        }

        logAttributionEvent(AttributionKeys.LOGIN_SnsLoginError, SnsFailedProperty(provider.name, errorDescription), null, false)
        showOneButtonDialog(message = resourceManager.getString(R.string.error_common_network))
    }

    fun handleKakaoError(error: Throwable) {
        when {
            // NotSupported is treated as an outdated Kakao client, so the user is asked to update
            // instead of seeing the generic network error.
            error is ClientError && error.a() == ClientErrorCause.NotSupported -> {
                hideLoading()
                showOneButtonDialog(message = resourceManager.getString(R.string.sns_login_need_update))
            }
            // && binds tighter than ||, so this matches either a denied Kakao auth or a
            // client-side cancel; both count as the user backing out, so no error dialog or
            // attribution event follows.
            error is AuthError && error.a() == AuthErrorCause.AccessDenied ||
                error is ClientError && error.a() == ClientErrorCause.Cancelled -> {
                hideLoading()
            }
            else -> {
                showSnsLoginError(
                    provider = Constants.Provider.KAKAO,
                    errorDescription = error.message
                )
            }
        }
    }

    fun handleLineToken(token: LineIdToken?) {
        // A null token is ignored without any dialog or log.
        token ?: return
        // Sign-in is launched before the profile flows are filled; email, birthday and gender keep
        // their previous values when the token lacks them.
        launchSnsSignIn(provider = Constants.Provider.LINE, accessToken = token.rawString)
        token.m?.run { email.update { this } }
        token.o?.run { birthday.update { this } }
        token.n?.run { gender.update { this.uppercase() } }
    }

    fun handleFacebookUserInfo(userInfo: DataModel) {
        try {
            if (userInfo.values.containsKey("name")) {
                val name = userInfo.getString("name")
                name.run { this@SocialLoginViewModel.name.update { this } }
            }
            if (userInfo.values.containsKey("birthday")) {
                // Parses Facebook's "MM/dd/yyyy" and stores it without zero padding, e.g.
                // "03/07/1990" becomes "1990.3.7". A parse failure lands in the catch below, so
                // gender and email are then never copied, while the name already set stays.
                val date = LocalDate.parse(
                    userInfo.getString("birthday"),
                    DateTimeFormatter.ofPattern("MM/dd/yyyy")
                )
                date.run { this@SocialLoginViewModel.birthday.update { "$year.$monthValue.$dayOfMonth" } }
            }
            if (userInfo.values.containsKey("gender")) {
                val gender = userInfo.getString("gender")
                gender.run {
                    this@SocialLoginViewModel.gender.update {
                        // Any value other than "male", in any case, is stored as FEMALE.
                        if (this.uppercase() == "MALE") "MALE" else "FEMALE"
                    }
                }
            }
            if (userInfo.values.containsKey("email")) {
                val email = userInfo.getString("email")
                email.run { this@SocialLoginViewModel.email.update { this } }
            }
        } catch (e: Exception) {
            val message = "FaceBook get User Error: ${e.message}"
            if (!TextUtils.isEmpty(message)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e1: IllegalStateException) {
                }
            }
        }
    }

    fun handleGoogleCredential(credential: GoogleCredential) {
        launchSnsSignIn(provider = Constants.Provider.GOOGLE, credential.idToken)
        email.update { credential.email }
        // update returns Unit, so the elvis branch runs only when name is null; the sign-in has
        // already been launched by then, and the error dialog is shown alongside it.
        credential.name?.run {
            name.update { this }
        } ?: showSnsLoginError(
            provider = Constants.Provider.GOOGLE,
            errorDescription = "account is $credential"
        )
    }

    fun handleKakaoToken(token: OAuthToken?, user: User?, success: Boolean) {
        if (token != null && user != null) {
            val message = "KakaoLogin Request! $user"
            if (!TextUtils.isEmpty(message)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e: IllegalStateException) {
                }
            }
            val accessToken = token.a()
            val refreshToken = token.c()
            val account = user.a()
            // Runs in viewModelScope, so the Kakao sign-in is cancelled if the ViewModel is
            // cleared first.
            viewModelScope.launch {
                kakaoSignInCoroutine(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    success,
                    account = account
                )
            }
        } else {
            // The description records which of token and user was null, so the log tells the two
            // failures apart.
            showSnsLoginError(
                provider = Constants.Provider.KAKAO,
                errorDescription = "token is Null = ${token == null}/$user is Null = ${user == null}"
            )
        }
    }

    fun handleNaverProfile(profile: NidProfile) {
        try {
            profile.name?.run {
                name.update { this }
            }
            profile.email?.run {
                email.update { this }
            }
            profile.gender?.run {
                // Only "M", in any case, maps to MALE; every other non-null value becomes FEMALE.
                gender.update { if (this.uppercase() == "M") "MALE" else "FEMALE" }
            }
            var birthYearStr = ""
            profile.birthYear?.run {
                birthYearStr = this
            }
            var birthdayStr = ""
            profile.birthday?.run {
                birthdayStr = this.replace("-", ".")
            }
            // Always written, even when both parts are missing: "1990" and "03-07" give
            // "1990.03.07", a missing year gives ".03.07", and both missing give ".".
            birthday.update { "$birthYearStr.$birthdayStr" }
        } catch (e: Exception) {
            val message = "LOGIN NAVER PROFILE ERROR : ${e.message}"
            if (!TextUtils.isEmpty(message)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e1: IllegalStateException) {
                }
            }
        }
    }

    suspend fun buildKakaoSignUpRequest(
        accessToken: String,
        refreshToken: String,
        account: Account?,
    ): SignUp.RQ {
        // A missing AppsFlyer id or push token is sent as an empty string, never null.
        val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext) ?: ""
        val firebaseToken = fetchPushToken() ?: ""
        // Arguments are positional, so their order must follow SignUp.RQ. The phone value takes
        // the second space-separated token of f() with hyphens removed, e.g. "x 12-34" gives
        // "1234" before m_2.b with "0"; with no space it is "".
        return SignUp.RQ(
            Constants.Provider.KAKAO,
            account?.e() ?: "",
            StringUtils.concatTwo(account?.b(), account?.a()),
            account?.c() ?: "",
            account?.d()?.name ?: "",
            accessToken,
            refreshToken,
            (account?.f() ?: "").split(" ").getOrElse(1) { "" }.replace("-", "").removePrefix("0"),
            firebaseToken,
            emptyList(),
            appsflyerId
        )
    }

    suspend fun updateSignUpProfile(
        resp: MemberTemplate,
        summary: MemberServiceSummaryTemplate,
        concerns: List<Configs.RS.Payload.Config>?,
        provider: Constants.Provider,
    ) {
        showLoading()
        registerDevice()
        val notificationResp = NotificationProperty(concerns)
        // promotion is "N" only for SYSTEM sign-ups, and withdrawal is always "N" for a fresh
        // profile.
        updateUserProperty(
            DataModelMapper.convert(resp).copy(
                userId = resp.id.toString(),
                userSnsType = provider.name.uppercase(),
                point = summary.point,
                couponCount = summary.couponCount,
                userSnsSignYn = if (provider == Constants.Provider.SYSTEM) "N" else "Y",
                userResignYn = "N",
                appVersion = "3.9.6",
                marketingAppPush = notificationResp.marketingAppPush,
                marketingNightAppPush = notificationResp.marketingNightAppPush,
                marketingSms = notificationResp.marketingSms,
                marketingEmail = notificationResp.marketingEmail,
                homeCountryCode = resp.homeCountryCode,
            )
        )
        hideLoading()
    }

    /**
     * The access and secret keys are passed through as the access and refresh tokens.
     */
    fun launchTokenSignIn(accessKey: String, secretKey: String, provider: Constants.Provider) {
        viewModelScope.launch {
            signInFlow(
                provider = provider,
                loginId = accessKey,
                password = secretKey
            )
        }
    }

    /**
     * SNS sign-ins carry only the provider token, so the refresh token is always empty.
     */
    fun launchSnsSignIn(provider: Constants.Provider, accessToken: String) {
        viewModelScope.launch {
            snsLoginFlow(provider = provider, clientId = accessToken, clientEmail = "")
        }
    }

    /** Token-first form used by the screens' SNS callbacks. */
    fun launchSnsSignIn(token: String, providerType: Constants.Provider) = launchSnsSignIn(providerType, token)

    /** Client id and email of the SNS account being signed in (kept for the join screens). */
    val snsClientId = MutableStateFlow("")
    val snsClientEmail = MutableStateFlow("")

    /** The sign-in service holder the password/SNS sign-in flow calls. */
    val authRepository get() = signInUseCase

    /** The session preferences the post-login flow writes the provider and tokens to. */
    val sharedPrefsRepository get() = pref

    /** Dialog requests of the SNS flows (a provider name asks for its join dialog). */
    val mutableDialogs get() = _dialogs

    /** Signs in with the given id and secret for [provider]. */
    suspend fun signIn(loginId: String, password: String, provider: Constants.Provider) =
        signInFlow(provider, loginId, password)

    /** Stores the issued [token] for [provider] and finishes the login ([isNewMember] after a join). */
    suspend fun launchTokenSignIn(
        provider: Constants.Provider,
        token: jalvitro.mobile.domain.model.template.TokenTemplate,
        isNewMember: Boolean,
    ) = postLoginCoroutine(provider, token, isNewMember)

    /** A failed SNS sign-in ends the login: the loading indicator goes away. */
    fun onLoginFailed() = hideLoading()

    /** LINE sign-in succeeded: [idToken] (a LineIdToken, as LineLoginCallback hands it on) signs in. */
    fun login(idToken: Any?) = handleLineToken(idToken as LineIdToken?)

    /** LINE sign-in failed with [message] (the error text LineLoginCallback hands on). */
    fun onLoginFailed(message: Any?) = showSnsLoginError(Constants.Provider.LINE, message as String?)

    /** Signs in with the Apple token the Apple sign-in page handed back. */
    fun loginWithApple(token: String) = launchSnsSignIn(Constants.Provider.APPLE, token)

    // ---- Provider entry points of the start / system-login screens ([navigator] is the screen's
    // title-bar view model; navigation goes through the dialog event bus as AppViewModel's does).

    /** Web front URL of the Apple sign-in page; the start screen sets it from its URL config. */
    var appleLoginUrl: String? = null

    /** Apple sign-in runs in the web screen, which gets the login page under "extra_url". */
    fun signInWithApple(navigator: AppViewModel) {
        app.dialog.EventBus.post(
            app.dialog.MoveAction(R.id.action_startFragment_to_webAuthFragment, androidx.core.os.bundleOf("extra_url" to appleLoginUrl))
        )
    }

    /** Google sign-in through the credential request; the ID token signs in (handleGoogleCredential). */
    fun signInWithGoogle(navigator: AppViewModel) {
        viewModelScope.launch {
            // The tree passes this string as the server client id (MyInfo's Google connect does so).
            auth.NaverSdkInitializer.signInWithGoogle(
                appContext,
                appContext.getString(R.string.mypage_tab_scrap_auth),
                { result ->
                    val token = result as com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
                    handleGoogleCredential(GoogleCredential(token.idToken, token.id, token.displayName))
                },
                { error -> showSnsLoginError(Constants.Provider.GOOGLE, error.message) }
            )
        }
    }

    /** LINE sign-in: the login activity's result comes back to the callback registered with [launcher]. */
    fun loginWithLine(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) {
        // The channel id is the placeholder the tree's other LINE entry (LoginProviderCollector) uses.
        val intent = android.content.Intent(appContext, com.linecorp.linesdk.auth.internal.LineAuthenticationActivity::class.java)
            .putExtra("authentication_config", com.linecorp.linesdk.auth.LineAuthenticationConfig.Builder("YOUR_LINE_CHANNEL_ID", appContext).build())
        launcher.launch(intent)
    }

    /** Id/password login opens the system login screen (sign-up data with provider "SYSTEM"). */
    fun loginWithPassword(navigator: AppViewModel) {
        navigator.logAttributionEvent(AttributionKeys.LOGIN_IdLoginClick)
        app.dialog.EventBus.post(
            app.dialog.MoveAction(R.id.action_startFragment_to_startSystemFragment, androidx.core.os.bundleOf("SignUpKey" to SignUpBundleModel(provider = "SYSTEM")))
        )
    }

    /** Naver sign-in (the SDK's login, then its profile): the profile goes to handleNaverProfile, the end to [onNaverLogin]. */
    fun signInWithNaver(navigator: AppViewModel) {
        viewModelScope.launch {
            auth.NaverSdkInitializer.initializeSdk(appContext, { handleNaverProfile(it) }, ::onNaverLogin)
        }
    }

    /**
     * The Naver login ended (NaverSdkInitializer's success, tokens, cancelled, message): its access
     * token signs in through the SNS flow, as the LINE, Google and Facebook tokens do; a failure the
     * user didn't cancel shows the SNS error. No evidence beyond those providers' handlers.
     */
    fun onNaverLogin(success: Boolean, accessToken: String?, refreshToken: String?, cancelled: Boolean, message: String) {
        if (success && accessToken != null) {
            launchSnsSignIn(Constants.Provider.NAVER, accessToken)
        } else {
            onLoginFailed()
            if (!cancelled) showSnsLoginError(Constants.Provider.NAVER, message)
        }
    }

    /** Kakao sign-in (KakaoTalk first); the token and user go to handleKakaoToken. */
    fun signInWithKakao(navigator: AppViewModel) {
        viewModelScope.launch {
            auth.LoginRequester.login(appContext, true) { result ->
                result.onSuccess { (token, user) -> handleKakaoToken(token, user, true) }
                result.exceptionOrNull()?.let { handleKakaoError(it) }
            }
        }
    }

    // Sign-up with an SNS provider is the same sign-in: the SNS flow asks a new member to join.
    fun signUpWithApple(navigator: AppViewModel) = signInWithApple(navigator)
    fun signUpWithGoogle(navigator: AppViewModel) = signInWithGoogle(navigator)
    fun signUpWithLine(launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>) = loginWithLine(launcher)
    fun signUpWithNaver(navigator: AppViewModel) = signInWithNaver(navigator)
    fun signUpWithKakao(navigator: AppViewModel) = signInWithKakao(navigator)

    /** Id/password sign-up opens the terms step of the sign-up flow with provider "SYSTEM". */
    fun signUpWithPassword(navigator: AppViewModel) {
        app.dialog.EventBus.post(
            app.dialog.MoveAction(R.id.action_startFragment_to_signUpMainFragment, androidx.core.os.bundleOf("SignUpKey" to SignUpBundleModel(provider = "SYSTEM")))
        )
    }

    /**
     * Back from the sign-up info step (the screen pops itself afterwards).
     * No evidence beyond InputInfoFragment's back handler: nothing else to undo here.
     */
    fun onBackPressed() = Unit

    /** Emits whenever one of the sign-up fields changes (FindIdCompleteFragment rebinds on it). */
    val state: kotlinx.coroutines.flow.Flow<String>
        get() = kotlinx.coroutines.flow.merge(userId, nickname, name, birthday, gender, email, phone)
    /** Writes [message] to the Crashlytics log, as the sign-in flows' "CrashlyticsUtil :" lines do. */
    fun logLibrism(message: String) {
        // Crashlytics throws when Firebase is not initialized
        try {
            FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
        } catch (e: IllegalStateException) {
        }
    }

    /** Loads the member summary after a sign-in and hands it to the attribution user property. */
    suspend fun fetchUserInfoForAttribution() {
        val summary = getSummaryUseCase().getOrNull() ?: return
        updateUserProperty(
            DataModelMapper.convert(summary.member).copy(
                userId = summary.member.id.toString(),
                point = summary.serviceSummary.point,
                couponCount = summary.serviceSummary.couponCount,
            )
        )
    }

    /**
     * The failed sign-in dialog was confirmed: for the SYSTEM (id/password) provider the screen is
     * told through [eventFlow] (ClickActionLambda kind 3); other providers need nothing more.
     */
    fun onSignInFailureConfirmed(provider: Constants.Provider) {
        if (provider == Constants.Provider.SYSTEM) {
            viewModelScope.launch(block = EmitUnitContinuation(this, null))
        }
    }

    /** Emits Unit on [eventFlow]. */
    suspend fun emitUnit() {
        _events.emit(Unit)
    }

    /** A Kakao login result from the start screen (StartLoginResultHandler): token and user go to handleKakaoToken. */
    fun onKakaoLogin(token: OAuthToken?, user: User?, rememberMe: Boolean) = handleKakaoToken(token, user, rememberMe)

    /** A failed Kakao login from the start screen (StartLoginResultHandler): handled as in [signInWithKakao]. */
    fun onLoginFailure(error: Throwable) = handleKakaoError(error)

    /**
     * A new SNS member's join (the start screen's sign-up collector, ObserveSignUpEventsCoroutine):
     * the provider name the SNS flow posts on [dialogFlow] for a member the backend doesn't know.
     */
    val signUpEvent: SharedFlow<Any> get() = dialogFlow

    /**
     * The sign-up data a new SNS member's join starts with (LoginProviderCollector sets its provider):
     * the fields the provider's profile filled, the SNS client id as the account's key (SignUp.RQ's
     * accessKey, "Provider Access Token"). No evidence beyond snsLoginFlow keeping that id for the join.
     */
    fun getMockSignUpData(): SignUpBundleModel = getSignUpBundle().copy(id = snsClientId.value)

    /** The dialog requests as app.findid.collectEffects reads them: [dialogFlow]. */
    val dialogs: SharedFlow<Any> get() = dialogFlow
}
