package app.findid

import auth.NaverSdkInitializer
import jalvitro.mobile.ui.screen.login.findcomplete.FindIdCompleteFragment

suspend fun loginWithNaver(fragment: FindIdCompleteFragment) {
    // The profile goes to kind 10, which the default branch handles.
    NaverSdkInitializer.naver.initializeSdk(
        context = fragment.requireContext(),
        onSuccess = LoginResultHandler(fragment, 10),
        onError = MyInfoCallback(fragment, 0)
    )
}
