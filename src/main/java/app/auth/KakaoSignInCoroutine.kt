/*
 * Runs a Kakao sign-in by first sending a dry-run sign-in with the Kakao tokens and reading the
 * result code from either the success body or the error body. On "SUCCESS" it logs login events
 * and continues with the token sign-in. On "AUTH_MEMBER_NOT_EXIST" it logs join events, checks
 * account.f() and then either shows a dialog or launches sign-up. Any other result shows the
 * server message in a dialog.
 */
package app.auth
import app.ui.logAttributionEvent
import jalvitro.mobile.R

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kakao.sdk.user.model.Account
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.KakaoProperty
import jalvitro.mobile.domain.attribution.SnsTypeProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.auth.SignIn
import kotlinx.coroutines.launch

suspend fun SocialLoginViewModel.kakaoSignInCoroutine(
    accessToken: String,
    refreshToken: String,
    isNewMember: Boolean,
    account: Account?
) = with(this) {
    // The refresh token is sent as secretKey, and appsflyerId is always empty here.
    val signInRQ = SignIn.RQ(
        provider = Constants.Provider.KAKAO,
        accessKey = accessToken,
        secretKey = refreshToken,
        appsflyerId = ""
    )

    val authService = signInDryRunUseCase.repository.authService
    val response = authService.signInDryRun(signInRQ)

    val signInResponse = try {
        // Only a 200 response reads body(). Any other status parses errorBody() into the same
        // SignIn.RS type, so a server code such as AUTH_MEMBER_NOT_EXIST can still reach the when
        // below.
        if (response.code() == 200) {
            response.body()
        } else {
            // 200이 아닌 경우에는 errorBody에서 JSON을 읽고 Gson을 사용해 객체로 변환
            val responseBody = response.errorBody()?.string()
            responseBody?.let { Gson().fromJson(it, SignIn.RS::class.java) }
        }
    } catch (e: Exception) {
        // A failure while reading or parsing becomes null, which falls to the else branch.
        null
    }

    when (signInResponse?.code) {
        "SUCCESS" -> {
            logAttributionEvent(
                AttributionKeys.LOGIN_SnsLoginClick,
                SnsTypeProperty(userSnsType = "KAKAO".uppercase()),
                sendAppsFlyer = false
            )
            logAttributionEvent(
                AttributionKeys.LOGIN_KakaoClick,
                KakaoProperty(null, KakaoProperty.signType(isNewMember)),
                sendAppsFlyer = false
            )
            launchTokenSignIn(accessToken, refreshToken, Constants.Provider.KAKAO)
        }

        "AUTH_MEMBER_NOT_EXIST" -> {
            logAttributionEvent(
                AttributionKeys.JOIN_JoinClick,
                SnsTypeProperty(userSnsType = "KAKAO".uppercase())
            )
            logAttributionEvent(
                AttributionKeys.JOIN_KakaoClick,
                KakaoProperty(KakaoProperty.signType(isNewMember)),
                sendAppsFlyer = false
            )
            // A null account or a null f() stops the flow after the dialog, because return@with
            // leaves the whole function.
            if (account?.f() == null) {
                showOneButtonDialog(
                    message = resourceManager.getString(R.string.need_phone_permission)
                )
                return@with
            }

            // A value not starting with "+82" logs its first space-separated token as countryCode
            // and blocks sign-up with a dialog.
            if (account.f()?.startsWith("+82") == false) {
                logAttributionEvent(
                    AttributionKeys.JOIN_KakaoAlertPopup,
                    KakaoProperty(
                        countryCode = account.f()?.split(" ")?.getOrNull(0)
                    ),
                    sendAppsFlyer = false
                )
                showOneButtonDialog(
                    message = resourceManager.getString(R.string.joining_is_available)
                )
            } else {
                val request = buildKakaoSignUpRequest(accessToken, refreshToken, account)
                // Sign-up runs in a new viewModelScope coroutine, so this function returns without
                // waiting for it.
                viewModelScope.launch { signUpUseCase(request) }
            }
        }

        else -> {
            // This branch is also reached when signInResponse is null, so the message can be null.
            showOneButtonDialog(
                message = signInResponse?.message
            )
        }
    }
}
