/*
 * Suspends while collecting webNavigation through a DeveloperEventCollector given index 10.
 */
package app.developer

import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

suspend fun DeveloperModeFragment.collectWebNavigation() =
    navigator.webNavigation.collect(DeveloperEventCollector(this, 10))
