package app.main

internal suspend fun MainViewModel.loadSummary() {
    getSummaryUseCase.fetchMemberSummary()
        .onSuccess { summary ->
            setServiceSummary(summary.serviceSummary)
        }
        .onFailure {
            // On failure the stored summary is cleared to null, not kept.
            setServiceSummary(null)
        }
}
