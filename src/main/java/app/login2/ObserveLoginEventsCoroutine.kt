/*
 * Collects login events and routes each through a mode-0 LoginProviderCollector.
 */
package app.login2

import jalvitro.mobile.ui.screen.login.start.StartFragment

suspend fun observeLoginEvents(fragment: StartFragment) {
    fragment.startViewModel.loginEvent.collect(LoginProviderCollector(fragment, 0))
}
