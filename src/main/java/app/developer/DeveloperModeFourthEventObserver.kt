/*
 * Hands the navigator's fourthEvents to DeveloperEventCollector(fragment, 4) and suspends while
 * the flow is collected.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

public suspend fun DeveloperModeFourthEventObserver(fragment: DeveloperModeFragment) {
    fragment.getNavigator().fourthEvents.collect(DeveloperEventCollector(fragment, 4))
}
