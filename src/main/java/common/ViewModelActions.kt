package common

import app.ui.AppViewModel

/**
 * Static forms of [AppViewModel] dialog calls for callers that pass the view model first
 * (CallbackDispatcher kind 1: the share screen's error message).
 */
object ViewModelActions {

    /**
     * Shows [message] in a one-button dialog of [viewModel]. Bits of [mask] mark the arguments
     * left at their defaults (bit 1 title, bit 3 confirm, bit 4 onConfirm), as in the view
     * model's own default arguments.
     */
    @JvmStatic
    fun showMessage(
        viewModel: AppViewModel,
        title: String?,
        message: String?,
        confirm: String?,
        onConfirm: (() -> Unit)?,
        mask: Int = 0,
    ) {
        viewModel.showOneButtonDialog(
            title = if (mask and 2 != 0) null else title,
            message = message,
            confirm = if (mask and 8 != 0) null else confirm,
            onConfirm = if (mask and 16 != 0) null else onConfirm,
        )
    }
}
