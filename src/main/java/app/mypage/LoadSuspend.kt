package app.mypage

/**
 * Reloads accounts only; the summary is loaded by startFlowSuspend.
 */
private suspend fun MyInfoViewModel.loadSuspend() {
    loadAccounts()
}
