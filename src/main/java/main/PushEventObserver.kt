package main

import app.dialog.EventBus
import app.dialog.Login
import app.main.EventBusDialogHandler
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shows the login sheet for each Login event posted on the event bus (showLoginDialog of the
 * view models).
 */
class PushEventObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<Login>().collect { event ->
            EventBusDialogHandler(activity, event)
        }
    }
}
