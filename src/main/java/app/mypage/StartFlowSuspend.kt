package app.mypage

/**
 * The start step only loads the summary.
 */
private suspend fun MyInfoViewModel.startFlowSuspend() {
    loadSummary()
}
