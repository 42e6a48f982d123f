/*
 * Routes SNS sign-in callbacks to passwordViewModel. Each instance is a (Any?) -> Unit whose kind
 * picks a branch; that branch casts the single argument and forwards it. In the shown code
 * Facebook uses kinds 4–6, Google kinds 7 and 8, Kakao kind 9, and Naver kind 10, which falls to
 * the else branch. Kind 2 configures a TitleBarModel instead. Passing an argument of the wrong
 * type for a kind throws ClassCastException.
 */
package app.findid

import app.credential.GoogleCredential
import app.model.DataModel
import androidx.credentials.exceptions.GetCredentialCancellationException as SignInCancelledException
import androidx.credentials.exceptions.GetCredentialException as SignInException
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import com.linecorp.linesdk.LineIdToken
import com.navercorp.nid.profile.data.NidProfile
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

/**
 * FindIdCompleteFragment의 다양한 콜백과 리스너를 처리하는 단일 핸들러 클래스입니다.
 *
 * @property fragment 핸들러가 사용될 FindIdCompleteFragment 인스턴스
 * @property kind 처리할 콜백이나 리스너의 종류를 나타내는 정수 값
 */
class LoginResultHandler(
    private val fragment: FindIdCompleteFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The casts depend only on kind, so the creator must pair each kind with its matching
        // argument. Nullable casts (as T?) pass a null argument on to the view model unchanged.
        when (kind) {
            0 -> {
                val token = p1 as LineIdToken?
                fragment.passwordViewModel.handleLineToken(token)
            }
            1 -> {
                val error = p1 as String?
                fragment.passwordViewModel.showSnsLoginError(Constants.Provider.LINE, error)
            }
            // Sets up the title bar with only a close button, labelled from a string resource.
            2 -> {
                val titleBarModel = p1 as TitleBarModel
                val closeButtonText = fragment.getString(2132019195)

                titleBarModel.init(
                    hasBackButton = false,
                    hasCloseButton = true,
                    closeButtonText = closeButtonText
                )
            }
            // A null Apple token is dropped silently, and only a non-null token starts sign-in.
            3 -> {
                val token = p1 as String?
                if (token != null) {
                    fragment.passwordViewModel.launchSnsSignIn(token, Constants.Provider.APPLE)
                }
            }
            4 -> {
                val credential = p1 as DataModel
                fragment.passwordViewModel.handleFacebookUserInfo(credential)
            }
            // Follows the same null rule as kind 3, with FACEBOOK as the provider.
            5 -> {
                val loginStatus = p1 as String?
                if (loginStatus != null) {
                    fragment.passwordViewModel.launchSnsSignIn(loginStatus, Constants.Provider.FACEBOOK)
                }
            }
            6 -> {
                // This is a non-null cast, so a null or non-Exception argument throws here, and
                // the message itself may be null.
                val ex = p1 as Exception
                fragment.passwordViewModel.showSnsLoginError(Constants.Provider.FACEBOOK, ex.message)
            }
            7 -> {
                val credential = p1 as GoogleCredential?
                fragment.passwordViewModel.handleGoogleCredential(credential)
            }
            // onSnsLoginFailed runs for every failure. The message is shown only for a
            // GetCredentialException that is not a cancellation, so any other Throwable fails
            // without one.
            8 -> {
                val throwable = p1 as Throwable
                val viewModel = fragment.passwordViewModel

                // A cancelled sign-in shows no error
                if (throwable is SignInException && throwable !is SignInCancelledException) {
                    viewModel.showSnsLoginError(Constants.Provider.GOOGLE, throwable.message)
                }

                viewModel.onSnsLoginFailed()
            }
            9 -> {
                val kakaoData = p1 as Result<Pair<OAuthToken, User>>

                // At most one of the two calls below runs. A success has no exception, and a
                // failure skips this block, so getOrThrow never throws here.
                if (kakaoData.isSuccess) {
                    val (token, user) = kakaoData.getOrThrow()
                    fragment.passwordViewModel.handleKakaoToken(
                        token = token,
                        user = user,
                        shouldShowSnsConnectPopup = false
                    )
                }

                kakaoData.exceptionOrNull()?.let {
                    fragment.passwordViewModel.handleKakaoLoginError(it)
                }
            }
            else -> {
                // Any kind outside 0–9 lands here, and Naver passes 10. A null profile is
                // forwarded as is.
                val profile = p1 as NidProfile?
                fragment.passwordViewModel.handleNaverProfile(profile)
            }
        }
    }
}
