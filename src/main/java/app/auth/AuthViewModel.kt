package app.auth

import jalvitro.mobile.ui.MainActivity

/**
 * Starts the sign-in flow from the main activity (MainStartupAction branch 3): the login screen
 * opens; no evidence beyond MainStartupAction.
 */
object AuthViewModel {
    fun start(activity: MainActivity) = activity.viewModel.navigateToLogin()
}
