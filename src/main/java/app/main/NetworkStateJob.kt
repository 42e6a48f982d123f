/*
 * Hides the keyboard for each KeyboardEvent on the EventBus; collectLatest cancels a hide that is
 * still running when a newer event arrives.
 */
package app.main

import jalvitro.mobile.ui.MainActivity
import app.dialog.EventBus
import app.dialog.KeyboardEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal suspend fun MainActivity.NetworkStateJob() {
    EventBus.events
        .filterIsInstance<KeyboardEvent>()
        .collectLatest { asyncHideKeyboard(it) }
}
