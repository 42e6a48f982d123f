/*
 * Passes each filtered event-bus event to the handler that ErrorDialogEventHandler builds for the
 * activity.
 */
package app.main

import app.dialog.EventBus
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 이벤트 버스의 이벤트를 수집해 처리합니다.
 */
suspend fun FlowCollectorCoroutine(MainActivity: MainActivity) {
    // collectLatest cancels a handler that is still running when a newer event arrives.
    EventFilterFlow(EventBus.events, 2).collectLatest { event ->
        (ErrorDialogEventHandler(null, MainActivity) as suspend (Any?) -> Unit)(event)
    }
}
