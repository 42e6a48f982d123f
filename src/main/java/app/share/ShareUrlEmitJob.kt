/*
 * Shows a snackbar, then emits the url to the collector that copies it to the clipboard.
 */
package app.share

import app.ui.AppViewModel

internal suspend fun emitShareUrl(viewModel: ShareContextsViewModel, url: String) {
    viewModel.showSnackbarMessage(viewModel.resourceManager.getString(2132019243))
    viewModel.loadingFlow.emit(url)


}
