/*
 * Reacts to an analysis timeout event from the bus by showing a two-button dialog keyed
 * ANALYSES_TIME_OUT, with retry as the confirm label and callback mode 1 on cancel.
 */
package app.analyses.loading

import app.logging.Logger2
import app.dialog.ActionType
import app.dialog.AnalysesTimeOutEvent as DialogEvent
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.ai.analysesloading.AnalysesLoadingFragment
import app.logging.Logger2 as TagLogger
import java.util.Objects

class TimeoutEventHandler(val fragment: AnalysesLoadingFragment) {

    fun execute(event: Any?) {
        // Logs a debug entry under the EventBus tag before handling the event.
        TagLogger.tag("EventBus")
        Objects.toString(event)
        Logger2.d()
        // Throws ClassCastException for any other event type.
        event as DialogEvent
        val viewModel = fragment.navigator
        val actionType = ActionType.ANALYSES_TIME_OUT
        val string = fragment.getString(R.string.analyze_timeout_close)
        val string2 = fragment.getString(R.string.retry)
        val string3 = fragment.getString(R.string.analyze_timeout_title)
        viewModel.showTwoButtonDialog(
            key = actionType,
            message = string,
            confirm = string2,
            cancel = string3,
            onCancel = AnalysesLoadingCallback(fragment, 1)
        )
    }
}
