package main

import app.dialog.EventBus
import app.dialog.UpdateAction
import jalvitro.mobile.R
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Answers the update notices the start-up check posts (UpdateAction): a forced update offers only
 * the store; an optional one can also be dismissed. Confirming opens the store page.
 */
class PlayStoreRequestObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<UpdateAction>().collect { update ->
            val viewModel = activity.viewModel
            if (update.isForceUpdate) {
                viewModel.showOneButtonDialog(message = update.contents, onConfirm = { activity.openPlayStore() })
            } else {
                viewModel.showTwoButtonDialog(
                    message = update.contents,
                    confirm = activity.getString(R.string.yes),
                    cancel = activity.getString(R.string.no),
                    onConfirm = { activity.openPlayStore() }
                )
            }
        }
    }
}
