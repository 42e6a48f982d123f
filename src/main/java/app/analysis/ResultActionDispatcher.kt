/*
 * Maps a numeric kind to a view-model action: kinds 0 to 3 launch a handler coroutine in
 * viewModelScope, and any other kind calls onErrorConfirm directly.
 */
package app.analysis

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.attribution.AttributionKeys
import kotlinx.coroutines.launch

class ResultActionDispatcher(
    private val viewModel: BrisaVelViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Work launched here belongs to viewModelScope, so it is cancelled when the view
                // model is cleared.
                viewModel.viewModelScope.launch { CashSchemeHandler(viewModel) }
            }
            1 -> {
                viewModel.viewModelScope.launch { SearchSection(viewModel) }
            }
            2 -> {
                val keys = AttributionKeys.LAP_ResultShareButtonClick
                viewModel.viewModelScope.launch { InterestMyViewModel(viewModel, keys) }
            }
            3 -> {
                viewModel.viewModelScope.launch { DetailClickCoroutine(viewModel) }
            }
            else -> {
                // LoadAnalysisCoroutine passes kind 4, which lands in this branch.
                viewModel.onErrorConfirm()
            }
        }
    }
}
