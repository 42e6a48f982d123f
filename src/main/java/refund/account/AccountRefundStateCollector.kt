/*
 * Pushes the current bankModelState value into navigationEvents once, so its collectors receive
 * it.
 */
package refund.account

internal suspend fun AccountRefundStateCollector(viewModel: RefundAccountViewModel) {
    viewModel.navigationEvents.emit(
        viewModel.bankModelState.value
    )
}
