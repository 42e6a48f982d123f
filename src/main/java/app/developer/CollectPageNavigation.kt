/*
 * Suspends while collecting pageNavigation through a DeveloperEventCollector given index 7.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

suspend fun DeveloperModeFragment.collectPageNavigation() =
    navigator.pageNavigation.collect(DeveloperEventCollector(this, 7))
