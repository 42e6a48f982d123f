/*
 * Runs the splash screen's startup checks. It restores a login, checks Google Play services,
 * registers the push token and renews the session, then loads the member summary and scrap count
 * to set user properties. checkLoginState calls exchangeToken only to move a legacy token into the
 * current store, then always calls refreshSession. loadInitialData reports its result as a
 * Boolean. All three network paths parse a reply the same way: a 200 body is used as is, any other
 * body is read with Gson into the same type, and any exception gives null. The first cached intro
 * image files are exposed as LiveData, and screen events go out through a SharedFlow.
 */
package jalvitro.mobile.ui.screen.splash

import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore
import app.usecase.GetServiceSummaryUseCase
import usecase.CheckLanguageSettingTargetUseCase
import usecase.EventCountUseCase
import app.usecase.FetchMemberSummaryUseCase as GetSummaryUseCase
import app.usecase.InitializationUseCase
import usecase.IsAppUpdateUserForLanguageUseCase
import usecase.RefreshTokenUseCase
import usecase.TokenExchangeUseCase
import resource.ResourceManager
import remote.ApiService

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.auth.Exchange
import jalvitro.mobile.domain.model.auth.RefreshToken
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.scrap.ScrapCount
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

import java.io.File

/**
 * 스플래시 화면의 상태 관리를 담당하는 ViewModel입니다.
 *
 * @property appContext Application Context
 * @property pref 사용자 설정 저장소
 * @property appState 앱 상태 관리 객체
 */
class SplashViewModel(
    val appContext: Context,
    val refreshTokenUseCase: RefreshTokenUseCase,
    val tokenExchangeUseCase: TokenExchangeUseCase,
    val getSummaryUseCase: GetSummaryUseCase,
    val initializationUseCase: InitializationUseCase,
    val scrapCountUseCase: EventCountUseCase,
    val pref: PreferenceStore,
    val appState: AppState,
    val checkLanguageSettingTargetUseCase: CheckLanguageSettingTargetUseCase,
    val isAppUpdateUserForLanguageUseCase: IsAppUpdateUserForLanguageUseCase,
    val updateAppLanguageUseCase: GetServiceSummaryUseCase,
    val resourceManager: ResourceManager
) : BaseViewModel() {

    var launched: Boolean = false

    init {
        MutableLiveData<Any?>(null)
    }

    /**
     * 인트로 배경 이미지 파일
     */
    val introBackground = MutableLiveData(
        File(
            appContext.cacheDir,
            "/introBackground/"
        ).listFiles()?.firstOrNull()
    )

    /**
     * 인트로 전경 이미지 파일
     */
    val introForeground = MutableLiveData(
        File(
            appContext.cacheDir,
            "/introForeground/"
        ).listFiles()?.firstOrNull()
    )

    /**
     * 이벤트 발행을 위한 SharedFlow
     */
    val events = MutableSharedFlow<Any>()

    /**
     * 이벤트 수집을 위한 읽기 전용 SharedFlow
     */
    val eventFlow = events.asSharedFlow()

    /**
     * Returns true only when the summary call succeeds. A failed or unreadable scrap count does
     * not fail it; it just leaves validTicketCount null.
     */
    suspend fun loadInitialData(): Boolean {
        getSummaryUseCase().onSuccess {
            // 스크랩한 판매 이벤트 수를 조회
            val response = scrapCountUseCase(listOf(ScrapCountEnums.SALES_EVENT))
            // A non-200 error body is parsed as ScrapCount.RS too. Any I/O or JSON exception turns
            // into null instead of ending the login flow.
            val scrapCount = try {
                if (response.code() == 200) {
                    response.body()
                } else {
                    response.errorBody()?.string()?.let { body ->
                        Gson().fromJson(body, ScrapCount.RS::class.java)
                    }
                }
            } catch (e: Exception) {
                null
            }
            // Only SALES_EVENT is requested, so the first entry holds its count. A missing payload
            // or an empty list gives null.
            val validTicketCount = scrapCount?.payload?.scrapCounts?.firstOrNull()?.count

            logAttributionEvent(AttributionKeys.LOGIN_LoginComplete)

            Timber.tag("INIT").d("login complete")

            // 멤버 정보를 사용자 속성으로 변환
            val dataModel = with(DataModelMapper) { it.member.convert() }

            // 사용자 속성 갱신
            setUserProperty(dataModel.copy(
                favoriteCount = it.serviceSummary.point,
                couponCount = it.serviceSummary.couponCount,
                validTicketCount = validTicketCount,
                localCode = pref.getLocalCode().uppercase(),
                appVersion = "3.7.6"
            ))

            // onSuccess and onFailure take lambdas, so these returns leave loadInitialData itself.
            // The final false is reached only if neither callback runs.
            return true
        }.onFailure {
            return false
        }
        return false
    }

    /**
     * 로그인 상태를 확인하고 필요한 경우 토큰을 갱신합니다.
     * @return 로그인 성공 여부
     */
    suspend fun checkLoginState(): Boolean {
        // 이미 로그인 되어 있다면
        if (pref.isLoggedIn() || (pref.legacyPreferences.getString("access_token", "") ?: "").isNotEmpty() && exchangeToken()) {

            // Google Play 서비스 사용 가능 여부 확인
            val googlePlayServicesAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext)
            // This block is reached when isLoggedIn is true, or when a non-empty legacy access
            // token was exchanged. && binds tighter than ||, so exchangeToken is not called for a
            // user who is already logged in.
            pref.appPreferences.edit()
                .putBoolean("google_play_services_available", googlePlayServicesAvailability == ConnectionResult.SUCCESS)
                .apply()

            registerDevicePushToken()

            // 인증 토큰 갱신
            if (!refreshSession()) {
                // 로그인 재확인이 필요함
                pref.tokenPreferences.edit().remove("access_token").apply()
                // Both stored tokens are cleared when the refresh fails, so the refresh failure
                // ends in a false result.
                pref.tokenPreferences.edit().remove("refresh_token").apply()
                showToastRes(R.string.rs_error_auth_expired)
                return false
            }
            return true
        }
        return false
    }

    /**
     * 저장된 토큰을 Exchange API를 이용해서 AccessToken으로 교환합니다.
     *
     * 교환에 성공하면 요청한 토큰은 SharedPreferences에서 지워집니다.
     */
    suspend fun exchangeToken(): Boolean {
        // An absent legacy token becomes the empty string, and that string is sent to the exchange
        // API as is.
        val token = pref.legacyPreferences.getString("access_token", "") ?: ""

        val callLog = "call exchangeV2Function : token=[***]"
        if (!TextUtils.isEmpty(callLog)) {
            try {
                // An IllegalStateException from Crashlytics is ignored, so logging can never stop
                // the exchange.
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $callLog")
            } catch (e: IllegalStateException) {
            }
        }

        // 토큰 업그레이드 API를 호출 합니다.
        val request = Exchange.RQ("V1", token)
        // The cast throws if the use case's repository is not an ApiService. The API is then
        // called directly instead of through the use case.
        val response = (tokenExchangeUseCase.repository as ApiService).api.tokenExchange(request)
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                // The error body is read as Exchange.RS, so the failure path can still report the
                // server's code and message.
                response.errorBody()?.string()?.let { body ->
                    Gson().fromJson(body, Exchange.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        // 성공한 경우
        if (result != null && result.code == "SUCCESS") {

            val newToken = result.payload.token

            Timber.d("exchangeV2 success")

            // The new tokens are saved before the legacy entries are removed, so a token is always
            // stored at some point in between.
            pref.saveTokens(newToken.accessToken, newToken.refreshToken)

            // 교환에 사용한 토큰은 삭제 합니다.
            pref.legacyPreferences.edit().remove("access_token").apply()
            // Removing the legacy tokens means later checkLoginState calls no longer take the
            // exchange branch.
            pref.legacyPreferences.edit().remove("refresh_token").apply()

            return true
        }

        // 실패한 경우
        val errCode = result?.code
        // This is used only by the development-only toast below.
        val errMessage = "token=[$token], code=$errCode, message=${result?.message}"

        if (pref.isDevelopment()) {
            showToast("*[갱신실패]개발 환경에서만 뜨는 토스트에요.\n\n$errMessage")
        }

        // failLog holds only the code and message, not the token value.
        val failLog = "exchangeV2 Failed : code=$errCode, message=${result?.message}"
        if (!TextUtils.isEmpty(failLog)) {
            try {
                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $failLog")
            } catch (e: IllegalStateException) {
            }
        }

        Timber.d(failLog)

        // Every failed exchange shows the expired-auth message, whether or not the development
        // toast was also shown.
        showToastRes(R.string.rs_error_auth_expired)

        return false
    }

    /**
     * Refresh Token을 이용하여 인증 세션을 갱신합니다.
     * @return Refresh 성공 여부
     */
    suspend fun refreshSession(): Boolean {
        // The refresh token is read through the use case's pref, while the new tokens are written
        // through this ViewModel's pref.
        val refreshToken = refreshTokenUseCase.pref.getString("refresh_token")
        val request = RefreshToken.RQ(refreshToken)

        val response = (refreshTokenUseCase.repository as ApiService).api.refreshToken(request)
        val result = try {
            if (response.code() == 200) {
                response.body()
            } else {
                // A non-200 error body is parsed as RefreshToken.RS. Its isSuccess check below
                // decides the outcome.
                response.errorBody()?.string()?.let { body ->
                    Gson().fromJson(body, RefreshToken.RS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        // A null result and an unsuccessful result both return false, and checkLoginState then
        // clears the stored tokens.
        val refreshed = if (result != null && result.isSuccess()) result else null
        if (refreshed == null) {
            return false
        }

        val token = refreshed.payload.token
        // Both the access token and the refresh token are replaced, so the next refresh uses the
        // new refresh token.
        pref.saveTokens(token.accessToken, token.refreshToken)
        Timber.tag("INIT").d("token refreshed")
        return true
    }
}
