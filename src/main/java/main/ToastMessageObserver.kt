package main

import app.dialog.EventBus
import app.dialog.OneButton
import dialog.DialogManager
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shows each one-button message posted on the event bus (showOneButtonDialog), unless the
 * activity is finishing or its error dialog is showing; such a message is dropped.
 */
class ToastMessageObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<OneButton>().collect { message ->
            if (!activity.isFinishing && activity.errorDialog?.isShowing != true) {
                DialogManager.showEventDialog(activity, message)
            }
        }
    }
}
