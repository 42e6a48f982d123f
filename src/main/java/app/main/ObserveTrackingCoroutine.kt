package app.main

import app.dialog.CommonNavigationHolder
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun MainActivity.observeTrackingCoroutine() {
    CommonNavigationHolder.flow.filterNotNull().collectLatest { deepLinkEvent ->
        handleTrackingDeepLink(deepLinkEvent)
    }
}
