package app.main

import app.dialog.OneButton
import jalvitro.mobile.ui.MainActivity

/**
 * Handles one event of the dialog bus for collectFlowCoroutine: one-button dialog events go to
 * OneButtonDialogEventHandler (the only handler of OneButton). Login events (PushEventObserver) and
 * TwoButtonAction prompts (FlowCollectorCoroutine) have their own collectors and are skipped here.
 */
internal suspend fun MainActivity.handleDialogEvent(event: Any?) {
    if (event is OneButton) {
        @Suppress("UNCHECKED_CAST")
        (OneButtonDialogEventHandler(null, this) as suspend (Any?) -> Unit)(event)
    }
}
