/*
 * Collects sign-up events and routes each through a mode-1 LoginProviderCollector.
 */
package app.login2

import jalvitro.mobile.ui.screen.login.start.StartFragment

suspend fun observeSignUpEvents(fragment: StartFragment) {
    fragment.loginViewModel.signUpEvent.collect(LoginProviderCollector(fragment, 1))
}
