package app.findid

import app.auth.SocialLoginViewModel
import app.credential.GoogleCredential
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User
import com.navercorp.nid.profile.data.NidProfile
import jalvitro.mobile.domain.constants.Constants

/*
 * The sign-in results LoginResultHandler hands to the find-id screen's SocialLoginViewModel, in
 * the shapes it calls them.
 */

/** Google credential (kind 7): a missing credential is reported like a missing account. */
fun SocialLoginViewModel.handleGoogleCredential(credential: GoogleCredential?) {
    if (credential != null) {
        handleGoogleCredential(credential)
    } else {
        showSnsLoginError(Constants.Provider.GOOGLE, "account is null")
    }
}

/** Any failed SNS sign-in (kind 8) ends the login: the loading indicator goes away. */
fun SocialLoginViewModel.onSnsLoginFailed() = onLoginFailed()

/** Kakao token and user (kind 9); the flag goes to handleKakaoToken's third argument. */
fun SocialLoginViewModel.handleKakaoToken(token: OAuthToken?, user: User?, shouldShowSnsConnectPopup: Boolean) =
    handleKakaoToken(token, user, success = shouldShowSnsConnectPopup)

/** Kakao sign-in failure (kind 9). */
fun SocialLoginViewModel.handleKakaoLoginError(error: Throwable) = handleKakaoError(error)

/** Naver profile (other kinds): a missing profile is reported as a Naver sign-in error. */
fun SocialLoginViewModel.handleNaverProfile(profile: NidProfile?) {
    if (profile != null) {
        handleNaverProfile(profile)
    } else {
        showSnsLoginError(Constants.Provider.NAVER, "profile is null")
    }
}
