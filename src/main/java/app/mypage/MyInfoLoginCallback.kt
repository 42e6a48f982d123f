/*
 * Handles the result of one social-login step, picked by the integer `type` given at construction.
 * `invoke` casts the untyped argument to what that step delivers and reports to
 * `fragment.navigator`. A token goes to `connectSns`, and anything else goes to
 * `onSnsConnectFailed`. Modes 0 and 1 are LINE, 3 and 4 are Facebook, 5 and 6 are Google, 2 pops
 * the back stack, and every other value expects a Kakao `Result`. If an instance is wired to a
 * source of the wrong type, the casts throw.
 */
package app.mypage

import android.text.TextUtils
import androidx.navigation.fragment.findNavController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.AuthError
import com.kakao.sdk.common.model.AuthErrorCause
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User
import com.linecorp.linesdk.LineIdToken
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.screen.my.MyInfoFragment
import androidx.credentials.exceptions.GetCredentialException as GoogleSignInException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as GoogleSignInResult
import kotlin.Pair

class MyInfoLoginCallback(
    private val fragment: MyInfoFragment,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(
        p0: Any?,
    ): Unit {
        // Each instance handles one outcome only, so the login flow must create one instance per
        // callback with the matching `type`.
        when (type) {
            0 -> {
                // A null token or a null `rawString` makes this a no-op: nothing is connected and
                // no failure is reported.
                val resultToken = p0 as LineIdToken?
                resultToken?.rawString?.let { token ->
                    fragment.navigator.connectSns(MemberProviderType.LINE, token, null)
                }

            }

            1 -> {
                // A LINE failure is always reported with the flag `true`; the cast only requires
                // the argument to be a String or null.
                val exceptionString = p0 as String?
                fragment.navigator.onSnsConnectFailed(MemberProviderType.LINE, true)
            }

            2 -> {
                // Ignores the argument and leaves the screen by popping the fragment's navigation
                // back stack.
                fragment.findNavController().popBackStack()
            }

            3 -> {
                // A null token does nothing here, unlike mode 4, which reports the failure.
                val wrappedToken: String? = p0 as String?
                wrappedToken?.let { token ->
                    fragment.navigator.connectSns(MemberProviderType.FACEBOOK, token, null)
                }
            }

            4 -> {
                val exception = p0 as Exception?
                fragment.navigator.onSnsConnectFailed(MemberProviderType.FACEBOOK, true)
            }

            5 -> {
                // This is a non-null cast, so a null argument throws instead of being reported as
                // a failure. Both the token and `secondaryToken` are forwarded.
                val deviceAccessKey = p0 as GoogleSignInResult
                fragment.navigator.connectSns(
                    MemberProviderType.GOOGLE,
                    deviceAccessKey.token,
                    deviceAccessKey.secondaryToken,
                )
            }

            6 -> {
                // Only a `GetCredentialException` (imported under an alias) is reported. Any other
                // value passed in mode 6 is ignored silently.
                if (p0 is GoogleSignInException) {
                    fragment.navigator.onSnsConnectFailed(MemberProviderType.GOOGLE, true)
                }
            }

            else -> {
                // The success block and the failure block below are checked independently. Because
                // a `Result` is either success or failure, exactly one of them runs.
                val result: Result<*> = p0 as Result<*>
                val isSuccess: Boolean = result.isSuccess
                val successValue: Any? = result.getOrNull()

                if (isSuccess) {
                    // The generic arguments are not checked at runtime, so a pair holding other
                    // element types only fails later, when `first` or `second` is used.
                    val pair = successValue as Pair<OAuthToken?, User?>
                    val viewModel = fragment.navigator
                    val oAuthToken = pair.first
                    val user = pair.second
                    // The token and the user must both be present. If either is null, the Kakao
                    // login counts as a failure with the flag `true`.
                    if (oAuthToken != null && user != null) {
                        val requestLog = "KakaoLogin Request!$user"
                        // The fixed prefix makes the text non-empty, so logging is always
                        // attempted.
                        if (!TextUtils.isEmpty(requestLog)) {
                            // `FirebaseCrashlytics.getInstance()` throws `IllegalStateException`
                            // when Firebase is not initialized. Catching it keeps logging from
                            // stopping the connect call below.
                            try {
                                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $requestLog")
                            } catch (e: IllegalStateException) {
                                // Crashlytics is not initialized
                            }
                        }
                        // Connects only when `user.a()` is non-null; otherwise this reports the
                        // same failure as a missing token or user.
                        if (user.a() != null) {
                            viewModel.connectSns(
                                MemberProviderType.KAKAO,
                                oAuthToken.a(),
                                oAuthToken.c(),
                            )
                        } else {
                            viewModel.onSnsConnectFailed(MemberProviderType.KAKAO, true)
                        }
                    } else {
                        viewModel.onSnsConnectFailed(MemberProviderType.KAKAO, true)
                    }
                }

                val exceptionOrNull = result.exceptionOrNull()
                val isFailed = exceptionOrNull != null
                if (isFailed) {
                    // This `!!` cannot fail, because `isFailed` was derived from this same null
                    // check.
                    val exception = exceptionOrNull!!
                    val viewModel = fragment.navigator

                    // A NotSupported client error does not call `onSnsConnectFailed`. It only
                    // hides the loading indicator and shows an alert built from a string resource.
                    if (exception is ClientError
                        && exception.a() == ClientErrorCause.NotSupported
                    ) {
                        viewModel.hideLoading()
                        viewModel.showAlertDialog(
                            message = viewModel.resourceManager.getString2(
                                2132017229
                            ),
                        )
                    } else if (exception is AuthError && exception.a() == AuthErrorCause.AccessDenied
                        || (exception is ClientError && exception.a()
                              == ClientErrorCause.Cancelled)
                    ) {
                        // An access-denied auth error or a cancelled client error is reported with
                        // the flag `false`. Every other Kakao failure passes `true`.
                        viewModel.onSnsConnectFailed(MemberProviderType.KAKAO, false)
                    } else {
                        // If the exception has no message, the concatenation appends the text
                        // "null".
                        val errorLog = "KakaoLoginError(Info) : " + exception.message
                        if (!TextUtils.isEmpty(errorLog)) {
                            try {
                                FirebaseCrashlytics.getInstance().log("CrashlyticsUtil : $errorLog")
                            } catch (e: IllegalStateException) {
                                // Crashlytics is not initialized
                            }
                        }
                        viewModel.onSnsConnectFailed(MemberProviderType.KAKAO, true)
                    }
                }
            }
        }
    }
}
