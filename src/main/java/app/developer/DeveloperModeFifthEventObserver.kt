/*
 * Hands the navigator's fifthEvents to DeveloperEventCollector(fragment, 5) and suspends while the
 * flow is collected.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

public suspend fun DeveloperModeFifthEventObserver(fragment: DeveloperModeFragment) {
    fragment.getNavigator().fifthEvents.collect(DeveloperEventCollector(fragment, 5))
}
