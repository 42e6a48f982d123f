/*
 * Forwards config state values to onConfigChanged; collectLatest cancels a running handler once a
 * newer value arrives.
 */
package app.main

import app.dialog.EventBus as CommonNavigationHolder
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.configCollectTask() {
    FlowAdapter(CommonNavigationHolder.configStateFlow, 8)
        .collectLatest { onConfigChanged(it) }
}
