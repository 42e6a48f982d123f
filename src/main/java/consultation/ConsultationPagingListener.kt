package consultation

import androidx.lifecycle.viewModelScope
import app.consultation.viewmodel.ConsultationListViewModel
import app.consultation.viewmodel.reportError
import kotlinx.coroutines.launch

/**
 * The consultation list's load-more callback (SwipeListBinding hands it to the list's paging
 * scroll listener). Kind 0 loads the next page ([reportError]) unless one is loading
 * ([ConsultationListViewModel.pagingFlag]).
 */
class ConsultationPagingListener(
    private val viewModel: ConsultationListViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 0 || viewModel.pagingFlag.value == true) return
        viewModel.pagingFlag.value = true
        viewModel.viewModelScope.launch {
            try {
                reportError(viewModel)
            } finally {
                viewModel.pagingFlag.value = false
            }
        }
    }
}
