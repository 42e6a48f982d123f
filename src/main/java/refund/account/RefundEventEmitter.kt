/*
 * Sends one Unit through eventFlow; with no subscriber at that moment, the value is dropped.
 */
package refund.account

internal suspend fun RefundEventEmitter(viewModel: RefundTermsViewModel) {
    viewModel.eventFlow.emit(Unit)
}
