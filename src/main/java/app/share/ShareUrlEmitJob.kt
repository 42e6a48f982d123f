package app.share

import jalvitro.mobile.R
import app.ui.AppViewModel

internal suspend fun emitShareUrl(viewModel: ShareContextsViewModel, url: String) {
    // The snackbar shows before the URL is handed to the clipboard collector.
    viewModel.showSnackbarMessage(viewModel.resourceManager.getString(R.string.share_url_emit_job_text))
    viewModel.loadingFlow.emit(url)


}
