/*
 * Collects munjadaEvent values into a mode-2 collector, which opens SYSTEM sign-up whatever the
 * value.
 */
package app.login2

import jalvitro.mobile.ui.screen.login.start.StartFragment

suspend fun observeSystemEvents(fragment: StartFragment) {
    fragment.startViewModel.munjadaEvent.collect(LoginProviderCollector(fragment, 2))
}
