/*
 * Drives sign-in and sign-up by collecting profile fields from Kakao, LINE, Facebook, Google and
 * Naver callbacks into mutable form flows. The Kakao, LINE and Google callbacks also launch a
 * login flow in viewModelScope, with this view model passed in; the Facebook and Naver callbacks
 * only fill fields. Failures go through one path, onSnsLoginFailed, which logs to Crashlytics,
 * tracks an attribution event and shows an alert. toSignUpBundleModel snapshots the form flows for
 * sign-up. After login, updateMemberProperties turns the member model and service summary into
 * user properties.
 */
package jalvitro.mobile.ui.screen.login

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import attribution.AttributionManager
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
import facebook.FacebookUserInfo
import formatter.StringFormatter
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.SnsFailedProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.template.MemberServiceSummaryTemplate
import jalvitro.mobile.domain.model.template.MemberTemplate
import jalvitro.mobile.domain.model.auth.SignUp
import jalvitro.mobile.domain.model.notification.NotificationProperty
import jalvitro.mobile.ui.screen.base.BaseViewModel
import jalvitro.mobile.ui.screen.login.models.SignUpBundleModel
import google.GoogleCredential
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager
import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore
import strings.ToStringHelper
import usecase.EventCountUseCase
import usecase.GetPointModelUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import usecase.InterestingUseCase
import usecase.NotificationsConfigsUseCase
import usecase.ReviewTreatmentCategoryUseCase
import app.usecase.ReviewTroubleCategoryUseCase
import usecase.SignInDryRunUseCase
import usecase.SignInUseCase
import usecase.SignUpUseCase
import usecase.TvsCategoriesUseCase

class SignViewModel(
    private val appContext: Context,
    private val signInDryRunUseCase: SignInDryRunUseCase,
    private val signInUseCase: SignInUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val notificationsConfigsUseCase: NotificationsConfigsUseCase,
    private val scrapCountUseCase: EventCountUseCase,
    private val interestingUseCase: InterestingUseCase,
    private val tvsCategoriesUseCase: TvsCategoriesUseCase,
    private val reviewTreatmentCategoryUseCase: ReviewTreatmentCategoryUseCase,
    private val reviewTroubleCategoryUseCase: ReviewTroubleCategoryUseCase,
    private val applicationStateManager: AppState,
    private val pref: PreferenceStore,
    private val resourceManager: ResourceManager,
    attributionManager: AttributionManager,
    private val clearInviteCodeUseCase: GetPointModelUseCase
): BaseViewModel() {

    /**
     * These form flows are shared state: provider callbacks overwrite them, and
     * toSignUpBundleModel reads their current values, so later callbacks win.
     */
    val loginId = MutableStateFlow("")
    val password = MutableStateFlow("")
    val name = MutableStateFlow("")
    val birthday = MutableStateFlow("")
    val gender = MutableStateFlow("")
    val email = MutableStateFlow("")
    val phone = MutableStateFlow("")

    /**
     * Takes a one-time snapshot of the current values; edits made afterwards do not reach the
     * returned model.
     */
    fun toSignUpBundleModel(): SignUpBundleModel = SignUpBundleModel(
        loginId = loginId.value,
        password = password.value,
        name = name.value,
        birthday = birthday.value,
        gender = gender.value,
        email = email.value,
        phone = phone.value
    )


    /**
     * Uses the default MutableSharedFlow, which has no replay, so events emitted while nothing
     * collects are lost.
     */
    val sharedEvents = MutableSharedFlow<Event.Sns>()
    val events = sharedEvents.asSharedFlow()


    val sideEffects = MutableSharedFlow<SnsSideEffect>()
    /**
     * This exposes the mutable flow itself, not a read-only view, so collectors can also emit into
     * it.
     */
    val sideEffectsFlow = sideEffects


    /**
     * Callers must be inside a coroutine; the loading indicator brackets push-token registration
     * and the property update.
     */
    internal suspend fun updateMemberProperties(
        model: MemberTemplate, summary: MemberServiceSummaryTemplate, tags: List<Tag>, provider: Constants.Provider
    ) {
        showLoading()
        registerDevicePushToken()

        // The marketing flags below are derived from the tag list by NotificationProperty.
        val notificationData = NotificationProperty(tags)

        // Starts from the mapped member model and overrides only the listed fields with
        // login-specific values.
        DataModelMapper.convert(model)
            .copy(
                appsflyerId = model.id.toString(),
                loginType = provider.name.uppercase(),
                totalPoints = summary.point,
                couponCount = summary.couponCount,
                isSns = if(provider == Constants.Provider.SYSTEM) "N" else "Y",
                app_version = "3.7.6",
                marketingEmail = notificationData.marketingEmail,
                marketingSms = notificationData.marketingSms,
                marketingAppPush = notificationData.marketingAppPush,
                marketingNightAppPush = notificationData.marketingNightAppPush,
                countryCode = model.homeCountryCode,
                SOCIAL_NUM_insufficient_flag = "N"
            )
            .also { prop ->
                updateUserProperties(prop)
            }

        hideLoading()
    }

    /**
     * If the account is null, every account-derived field becomes an empty string. The request is
     * still built.
     */
    internal suspend fun buildKakaoSignUpRequest(
        accessToken: String,
        refreshToken: String,
        accountInfo: Account?
    ): SignUp.RQ {
        // A missing AppsFlyer UID or FCM token becomes an empty string rather than failing the
        // request.
        val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(appContext) ?: ""
        val googleToken = getFcmToken() ?: ""

        // Phone number comes as "<country code> <number>"; only the number is kept, without dashes.
        return SignUp.RQ(
            client = Constants.Provider.KAKAO,
            snsUid = accountInfo?.e() ?: "",
            username = ToStringHelper.combine(accountInfo?.b(), accountInfo?.a()),
            password = accountInfo?.c() ?: "",
            sex = accountInfo?.gender?.name ?: "",
            snsAccessToken = accessToken,
            snsRefreshToken = refreshToken,
            phone = (accountInfo?.f() ?: "").split(" ").getOrElse(1) { "" }.replace("-", "").trim(),
            googleToken = googleToken,
            interestingCategories = listOf(),
            appsflyerId = appsflyerId
        )
    }

    /**
     * The login runs asynchronously; the fourth argument of loginSnsFlow is always empty here.
     */
    private fun loginWithSnsToken(
        accessToken: String,
        provider: Constants.Provider
    ) {
        viewModelScope.launch {
            loginSnsFlow(provider, this@SignViewModel, accessToken, "")
        }
    }

    /**
     * A null or empty message skips only the Crashlytics log. The attribution event and alert
     * still happen.
     */
    fun onSnsLoginFailed(provider: Constants.Provider, message: String?) {
        if(message != null) {
            if(!TextUtils.isEmpty(message)) {
                // An IllegalStateException from Crashlytics is swallowed, so logging never
                // interrupts the failure path.
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e: IllegalStateException) {
                }
            }
        }
        trackAttributionEvent(AttributionKeys.LOGIN_SnsLoginError, SnsFailedProperty(provider.name, message), null, false)
        showAlertDialog(
            resourceManager.getString(R.string.alert_signsgn_ok)
        )
    }

    /**
     * Kakao errors are split into three cases. An unsupported client shows an install alert.
     * Access denied and cancel just hide loading, with no alert or tracking. Any other error goes
     * to the generic failure path.
     */
    fun onKakaoLoginError(error: Throwable) {
        when {
            error is ClientError &&
                    error.reason == ClientErrorCause.NotSupported -> {
                hideLoading()
                showAlertDialog(
                    resourceManager.getString(R.string.alert_kakao_install_ok)
                )
            }

            error is AuthError &&
                    error.reason == AuthErrorCause.AccessDenied -> {
                hideLoading()
            }

            error is ClientError &&
                    error.reason == ClientErrorCause.Cancelled -> {
                hideLoading()
            }

            else -> {
                onSnsLoginFailed(Constants.Provider.KAKAO, error.message)
            }
        }
    }

    fun onLineLogin(token: LineIdToken?) {
        // A null token ends here with no failure report.
        if(token == null) return
        loginWithSnsToken(token.rawString, Constants.Provider.LINE)
        // The form fields are updated after the login is launched. Only non-null claims overwrite
        // the current values.
        token.email?.also { lineEmail -> email.update { lineEmail } }
        token.birthdate?.also { birthdate -> birthday.update { birthdate } }
        token.gender?.also { lineGender -> gender.update { lineGender.uppercase() } }
    }

    /**
     * Only reads a key when the map contains it. Any exception from reading or formatting is
     * logged and stops the remaining fields from updating.
     */
    fun onFacebookUserInfo(userInfo: FacebookUserInfo) {
        // 일부 필드만 사용.
        try {
            // 이름
            if(userInfo.map.containsKey("name")) {
                userInfo.getString("name").also { userName ->
                    name.update { userName }
                }
            }

            // 추가 정보
            if(userInfo.map.containsKey("birthday")) {
                val userBirthday = userInfo.getString("birthday")
                // The birthday goes through two resource format patterns in turn. The second
                // pattern formats the output of the first.
                val mmdd = StringFormatter.format(resourceManager.getString(R.string.date_mmdd), userBirthday)
                val yyyyMmdd = StringFormatter.format(resourceManager.getString(R.string.date_yyyymmdd), mmdd)
                birthday.update { yyyyMmdd }
            }
            if(userInfo.map.containsKey("gender")) {
                val userGender = userInfo.getString("gender")
                // The comparison ignores case. Any value other than male, including empty or
                // unknown, is stored as "FEMALE".
                gender.update { if(userGender.uppercase() == "MALE") "MALE" else "FEMALE" }
            }
            if(userInfo.map.containsKey("email")) {
                val userEmail = userInfo.getString("email")
                email.update { userEmail }
            }
        } catch (e: Exception) {
            val message = "FaceBook get User Error: ${e.message}"
            if(!TextUtils.isEmpty(message)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e1: IllegalStateException) {
                }
            }
        }
    }

    fun onGoogleCredential(credential: GoogleCredential) {
        loginWithSnsToken(credential.idToken, Constants.Provider.GOOGLE)
        // The email is always overwritten, even when it is empty.
        email.update { credential.email }
        // A null display name leaves the name unchanged and reports a Google failure. The token
        // login launched above keeps running.
        credential.displayName?.also { displayName ->
            name.update { displayName }
        } ?: onSnsLoginFailed(Constants.Provider.GOOGLE ,"account is $credential")
    }

    fun onKakaoLogin(token: OAuthToken?, user: User?, isNewAccount: Boolean) {
        // Both the token and the user are required. The failure message records which of them was
        // null.
        if(token == null || user == null) {
            return onSnsLoginFailed(
                Constants.Provider.KAKAO,
                "token is Null = ${token == null}/" +
                        "$user is Null = ${user == null}"
            )
        }
        val message = "KakaoLogin Request! $user"
        if(!TextUtils.isEmpty(message)) {
            try {
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
            } catch (e: IllegalStateException) {
            }
        }
        // These values and the account are read before launching, so the coroutine gets fixed
        // values.
        val accessToken = token.a()
        val refreshToken = token.c()
        val account = user.kakaoAccount
        viewModelScope.launch {
            kakaoLoginFlow(this@SignViewModel, accessToken, refreshToken, isNewAccount, account)
        }

    }

    /**
     * Each field is updated only when present. An exception is logged and skips the rest.
     */
    fun onNaverProfile(profile: NidProfile) {
        try {
            profile.name?.also { profileName ->
                name.update { profileName }
            }
            profile.email?.also { profileEmail ->
                email.update { profileEmail }
            }
            profile.gender?.also { g ->
                gender.update { g.uppercase().let { if(it == "M") "MALE" else "FEMALE" } }
            }

            val birthYear = profile.birthYear ?: ""
            val profileBirthday = profile.birthday?.replace("-", ".") ?: ""
            // For example, year "1990" and birthday "01-15" give "1990.01.15". Missing parts
            // become empty, so both missing gives ".".
            birthday.update { "$birthYear.$profileBirthday" }

        } catch (e: Exception) {
            val message = "LOGIN NAVER PROFILE ERROR : ${e.message}"
            if(!TextUtils.isEmpty(message)) {
                try {
                    FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $message")
                } catch (e1: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Starts the key-based login flow asynchronously; the keys are passed through unchanged.
     */
    fun loginWithAccessKey(
        accessKey: String, secretKey: String, provider: Constants.Provider
    ) {
        viewModelScope.launch {
            accessKeyLoginFlow(provider, this@SignViewModel, accessKey, secretKey)
        }
    }
}
