package app.mypage

/**
 * Shows loading, loads refund info and then tickets in order, then hides loading.
 */
suspend fun TicketListViewModel.initFlowSuspend() {
    showLoading()

    loadRefundInfo()

    loadTickets()

    hideLoading()
}
