/*
 * Suspends while collecting entranceNavigation through a DeveloperEventCollector given index 11.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

suspend fun DeveloperModeFragment.collectEntranceNavigation() =
    navigator.entranceNavigation.collect(DeveloperEventCollector(this, 11))
