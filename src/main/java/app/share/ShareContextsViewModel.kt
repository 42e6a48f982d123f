/*
 * Fetches and caches a share URL for a Share.ShareContextsBody read from saved state. onShareClick
 * passes an already cached URL straight to the callback. Otherwise it launches a request, stores
 * the returned URL in textState, and then calls the callback. A failed request emits on
 * shareCompletedFlow. The label and text flows are emitted by helper functions in the same
 * package.
 */
package app.share

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.ui.AppViewModel
import app.usecase.ShareContextUseCase
import jalvitro.mobile.domain.model.network.share.Share
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ShareContextsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val resourceManager: LocalizedStringResolver,
    private val requestContextsShareUseCase: ShareContextUseCase
    ) : AppViewModel() {
    /**
     * Null when the saved state lacks the key; onShareClick then sends no request.
     */
    val shareContextsBody = savedStateHandle.get<Share.ShareContextsBody>("faceAnalysesBody")
    val textState = MutableStateFlow("")
    val shareCompletedFlow = MutableSharedFlow<Unit>()
    val loadingFlow = MutableSharedFlow<String>()
    val labelFlow = MutableSharedFlow<String>()
    val textFlow = MutableSharedFlow<String>()

    fun onShareClick(exist: (String) -> Unit) {
        // A non-empty textState means a URL was already fetched, so no second request is made.
        if (textState.value.isNotEmpty()) {
            exist(textState.value)
        } else {
            viewModelScope.launch {
                // return@launch ends only this coroutine when the body is null.
                val result = requestContextsShareUseCase.fetchSharePayload(shareContextsBody ?: return@launch)
                if (result.isSuccess) {
                    textState.value = (result.getOrThrow() as Share.RS.SharePayload).shareUrl
                    exist(textState.value)
                }

                // Only a failed result reaches this emit.
                result.exceptionOrNull()?.let {
                    shareCompletedFlow.emit(Unit)
                }
            }

            // Without a body no request is sent, so the notice shows at once; otherwise only the
            // request's failure above shows it.
            if (shareContextsBody == null) viewModelScope.launch {
                emitShareCompletion(this@ShareContextsViewModel)
            }
        }
    }
}
