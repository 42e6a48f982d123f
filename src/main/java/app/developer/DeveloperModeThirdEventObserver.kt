/*
 * Hands the navigator's thirdEvents to DeveloperEventCollector(fragment, 3) and suspends while the
 * flow is collected.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

public suspend fun DeveloperModeThirdEventObserver(fragment: DeveloperModeFragment) {
    fragment.getNavigator().thirdEvents.collect(DeveloperEventCollector(fragment, 3))
}
