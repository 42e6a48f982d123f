package app.consultation.viewmodel

/**
 * Loads the first page of consultations into [viewModel].
 */
suspend fun loadConsultations(viewModel: ConsultationListViewModel) {
    // Token and points state change only on success; a failure keeps the old token and shows the
    // dialog below.
    val result = viewModel.consultationsUseCase.fetchConsultations()
    result.onSuccess {
        try {
            viewModel.pendingTitle = it.nextToken
        } catch (e: Exception) {
            // ignored
        }
    }

    result.onSuccess {
        try {
            viewModel.pointsState.emit(it.items.isNotEmpty())
        } catch (e: Exception) {
            // ignored
        }
    }

    // true marks this as the initial load, so the list is submitted whole.
    val itemsResult = result.map { viewModel.buildConsultationItems(it.items, true) }

    itemsResult.onSuccess { items -> viewModel.consultationsFlow.submitList(items, null) }
        .onFailure { error ->
            viewModel.showOneButtonDialog(
                message = error.message,
                // Handler kind 1: no evidence beyond this call; a failed first page leaves the screen.
                onConfirm = { viewModel.navigateBack() }
            )
        }
}
