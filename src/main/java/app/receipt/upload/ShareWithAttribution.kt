/*
 * Requests share content for a pattern type, thumbnail id and payload. On success the share text
 * is emitted from a separate coroutine, and an attribution event is logged with its property when
 * an attribution key exists. On failure the error is logged and a snackbar is shown.
 */
package app.receipt.upload
import app.ui.logAttributionEvent
import jalvitro.mobile.R

import androidx.lifecycle.viewModelScope
import app.pool2.PoolRegistry
import jalvitro.mobile.domain.model.enums.PatternType
import kotlinx.coroutines.launch

suspend fun shareWithAttribution(
    viewModel: WebViewModel,
    patternType: PatternType,
    thumbnailPathId: Long,
    payload: String,
) {
    val result = viewModel.shareUrlUseCase.requestShareComposition(
        patternType,
        thumbnailPathId,
        payload,
    )
    if (result.isSuccess) {
        val shareObject = result.getOrThrow()
        viewModel.viewModelScope.launch {
            shareTextEmitter(viewModel, shareObject)
        }
        shareObject.attributionKey?.let {
            viewModel.logAttributionEvent(
                it,
                shareObject.attributionProperty,
            )
        }
    }
    result.onFailure {
        PoolRegistry.pool.error(it.toString())
        viewModel.showSnackbarResource(R.string.error_internal_server)
    }
}
