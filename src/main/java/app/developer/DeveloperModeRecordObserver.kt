/*
 * Hands the navigator's recordEvents to DeveloperEventCollector(fragment, 2) and suspends while
 * the flow is collected.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

public suspend fun DeveloperModeRecordObserver(fragment: DeveloperModeFragment) {
    fragment.getNavigator().recordEvents.collect(DeveloperEventCollector(fragment, 2))
}
