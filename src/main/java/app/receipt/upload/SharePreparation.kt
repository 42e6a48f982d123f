/*
 * Fetches share content for the payload. On success its text is emitted from a new coroutine; on
 * failure an internal server error snackbar is shown.
 */
package app.receipt.upload
import jalvitro.mobile.R

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun sharePreparation(viewModel: WebViewModel, payload: String) {
    val result =
        viewModel.shareExternalUrlUseCase.fetchShareComposition(payload)
    if (result.isSuccess) {
        val shareObject = result.getOrThrow()
        viewModel.viewModelScope.launch {
            shareTextEmitter(viewModel, shareObject)
        }
    }
    result.onFailure {
        viewModel.showSnackbarResource(R.string.error_internal_server)
    }
}
