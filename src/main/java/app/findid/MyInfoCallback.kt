package app.findid

import androidx.fragment.app.Fragment
import jalvitro.mobile.domain.model.enums.MemberProviderType
import jalvitro.mobile.ui.screen.my.MyInfoFragment

/**
 * What NaverSdkInitializer.initializeSdk reports once the Naver sign-in ends (success, access
 * token, refresh token, cancelled by the user, message); [kind] picks the screen that asked.
 */
class MyInfoCallback(
    private val fragment: Fragment,
    private val kind: Int,
) : (Boolean, String?, String?, Boolean, String) -> Unit {

    override fun invoke(
        success: Boolean,
        accessToken: String?,
        refreshToken: String?,
        cancelled: Boolean,
        message: String,
    ) {
        when (kind) {
            // MyInfoFragment links the Naver account with the tokens, as the other providers'
            // callbacks do; a failed sign-in turns the toggle back off (no error when cancelled).
            2 -> {
                val viewModel = (fragment as MyInfoFragment).navigator
                if (success && accessToken != null) {
                    viewModel.connectSns(MemberProviderType.NAVER, accessToken, refreshToken)
                } else {
                    viewModel.onSnsConnectFailed(MemberProviderType.NAVER, !cancelled)
                }
            }
            // kind 1: the start screen's Naver login (ProviderLoginCoroutine) signs in with the token.
            1 -> (fragment as jalvitro.mobile.ui.screen.login.start.StartFragment).loginViewModel
                .onNaverLogin(success, accessToken, refreshToken, cancelled, message)
            // kind 0: no evidence beyond FindIdCompleteFragment's loginWithNaver onError
            else -> Unit
        }
    }
}
