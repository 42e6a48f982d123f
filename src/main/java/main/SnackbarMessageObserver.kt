package main

import app.dialog.DialogContent
import app.dialog.EventBus
import app.dialog.Resource
import app.dialog.Text
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shows each snackbar message posted on the event bus (showSnackbarMessage/showSnackbarResource),
 * offset above the navigation bar and anchored to the message's container when it has one.
 */
class SnackbarMessageObserver(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EventBus.events.filterIsInstance<DialogContent>().collect { content ->
            when (content) {
                is Text -> MainActivity.showSnackbar(activity, content.message, content.offset, content.container)
                is Resource -> MainActivity.showSnackbar(
                    activity, activity.getString(content.message), content.offset, content.container
                )
            }
        }
    }
}
