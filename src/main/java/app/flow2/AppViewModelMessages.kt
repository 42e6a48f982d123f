package app.flow2

import app.ui.AppViewModel

/**
 * Shows [message] as a snackbar from code that holds no view model (ActionLambda kind 8), the
 * way AppViewModel.showMessage posts a text to the event bus.
 */
fun AppViewModel.Companion.showSnackbarMessage(message: String) =
    app.dialog.EventBus.post(app.dialog.Text(message))
