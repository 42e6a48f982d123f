/*
 * Collects the service summary flow, passing each failure to emitFailureEvent and each success to
 * emitSuccessEvent.
 */
package app.developer

suspend fun collectSettingsFlow(viewModel: DeveloperMenuViewModel) {
    viewModel.getServiceSummaryUseCase().collect { result ->
        result.onFailure { errorMessage ->
            emitFailureEvent(viewModel, errorMessage)
        }
            .onSuccess { promotionData ->
                emitSuccessEvent(viewModel, promotionData)
            }
    }
}
