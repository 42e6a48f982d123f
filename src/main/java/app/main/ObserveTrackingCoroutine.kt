/*
 * Collects non-null events from EventBus's flow into handleTrackingDeepLink; with collectLatest, a
 * newer event cancels a handler still running for the previous one.
 */
package app.main

import app.dialog.EventBus as CommonNavigationHolder
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MainActivity.observeTrackingCoroutine() {
    CommonNavigationHolder.flow.filterNotNull().collectLatest { deepLinkEvent ->
        handleTrackingDeepLink(deepLinkEvent)
    }
}
