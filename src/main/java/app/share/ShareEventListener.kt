/*
 * A callback that takes a share payload string and, depending on kind, launches an emitter in the
 * view model's scope so the caller need not suspend. Kind 1 sends the payload through emitShareUrl
 * to the clipboard copy, and any kind other than 0 or 1 uses ShareTextEmitter.
 */
package app.share

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ShareEventListener(private val viewModel: ShareContextsViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(sharePayload: String) {
        when (kind) {
            0 -> {

                viewModel.viewModelScope.launch {
                    ShareLabelEmitter(viewModel, sharePayload)

                }

            }

            1 -> {

                viewModel.viewModelScope.launch {
                    emitShareUrl(viewModel, sharePayload)
                }

            }

            else -> {
                viewModel.viewModelScope.launch {
                    ShareTextEmitter(viewModel, sharePayload)
                }

            }
        }


    }
}
