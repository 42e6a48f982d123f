/*
 * Forwards each config state value to onRemoteConfigChanged, cancelling an unfinished handler when
 * a newer value arrives.
 */
package app.main

import app.dialog.EventBus as AppDispatchers
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.remoteConfigLaunchTask() {
    FlowAdapter(AppDispatchers.configStateFlow, 0)
        .collectLatest { onRemoteConfigChanged(it) }
}
