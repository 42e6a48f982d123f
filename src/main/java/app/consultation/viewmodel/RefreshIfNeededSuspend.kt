package app.consultation.viewmodel

import androidx.lifecycle.viewModelScope
import app.consultation.viewmodel.ConsultationListViewModel.Companion.isRefreshNeeded
import kotlinx.coroutines.launch

/**
 * Reloads the consultations when a refresh is needed or forced.
 */
suspend fun refreshIfNeeded(viewModel: ConsultationListViewModel, forceRefresh: Boolean) {
    if (viewModel.isRefreshNeeded() || forceRefresh) {
        // Launched in viewModelScope, so this returns without waiting, and the load can outlive
        // the caller's coroutine.
        viewModel.viewModelScope.launch {
            loadConsultations(viewModel)
        }
    }
}
