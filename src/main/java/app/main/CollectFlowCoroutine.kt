/*
 * Forwards each EventBus flow event to handleDialogEvent; collectLatest cancels a still-running
 * handler when a newer event arrives.
 */
package app.main

import app.dialog.EventBus as DialogChannels
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectFlowCoroutine() {
    DialogChannels.flow.collectLatest { event ->
        handleDialogEvent(event)
    }
}
