package main

import app.dialog.EventBus
import app.dialog.TitleContents
import dialog.DialogManager
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shows each titled message posted on the event bus (TitleContents), unless the activity is
 * finishing or its error dialog is showing; such a message is dropped.
 */
class ToolbarStateObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<TitleContents>().collect { event ->
            if (!activity.isFinishing && activity.errorDialog?.isShowing != true) {
                DialogManager.showButtonDialog(activity, event)
            }
        }
    }
}
