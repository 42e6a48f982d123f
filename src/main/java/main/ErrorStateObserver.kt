package main

import app.dialog.EventBus
import app.dialog.TwoButtonAction
import dialog.DialogManager
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shows each two-button prompt posted on the event bus (showTwoButtonDialog), unless the activity
 * is finishing or its error dialog is showing; such a prompt is dropped, not queued.
 */
class ErrorStateObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<TwoButtonAction>().collect { action ->
            if (!activity.isFinishing && activity.errorDialog?.isShowing != true) {
                DialogManager.showPromptDialog(activity, action)
            }
        }
    }
}
