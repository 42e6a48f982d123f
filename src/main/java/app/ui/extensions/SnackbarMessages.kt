package app.ui.extensions

import app.dialog.EventBus as DialogEventBus
import app.dialog.Resource
import app.dialog.Text

/**
 * Shows a snackbar with the string [resId] from code outside a view model (ReportBlockUserContinuation):
 * posts it on the dialog event bus, as AppViewModel.showSnackbarResource does.
 */
fun showSnackbarResource(resId: Int) {
    DialogEventBus.post(Resource(resId))
}

/** Shows a snackbar with [message] through the dialog event bus, as AppViewModel.showSnackbarMessage does. */
fun showSnackbarMessage(message: String) {
    DialogEventBus.post(Text(message))
}
