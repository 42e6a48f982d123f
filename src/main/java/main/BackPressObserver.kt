package main

import app.dialog.DismissAlertDialog
import app.dialog.EventBus
import dialog.DialogManager
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Closes the open dialogs when a screen posts DismissAlertDialog (as a back press would): with
 * removeAll every closable dialog, otherwise only the one open under the event's key.
 */
class BackPressObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<DismissAlertDialog>().collect { event ->
            if (!activity.isFinishing) {
                DialogManager.dismissByKey(event.key, event.removeAll)
            }
        }
    }
}
