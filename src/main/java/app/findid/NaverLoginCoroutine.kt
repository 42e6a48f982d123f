package app.findid

import auth.NaverSdkInitializer
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

suspend fun loginWithNaver(fragment: FindIdCompleteFragment) {
    // The profile goes to kind 10, which the default branch handles.
    NaverSdkInitializer.initializeSdk(
        context = fragment.requireContext(),
        onNaverUserInfoReceived = LoginResultHandler(fragment, 10),
        onAuthCompleted = MyInfoCallback(fragment, 0)
    )
}
