/*
 * Requests payment of the view model's order. It then sets events to the web front payResult URL
 * for success or for failure with the error message, and sets events back to null right after. If
 * paymentType is null, it returns without making any request.
 */
package app.card.ui

internal suspend fun payResult(
    viewModel: PasswordViewModel,
    onFinally: () -> Unit
) {
    with(viewModel) {
        val paymentType = paymentType ?: return@with
        requestOrderUseCase.requestOrderPayment(
            orderID = orderId,
            type = paymentType
        ).onSuccess {
            try {
                onFinally()
            } catch (e: Exception) {
                // a failing callback does not stop the result event
            }
            events.value = webviewUrlConfiguration.webFrontUrl.payResult(true)
            events.value = null
        }.onFailure {
            events.value = webviewUrlConfiguration.webFrontUrl.payResult(false, it.message)
            events.value = null
        }
    }
}
