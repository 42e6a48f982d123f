package app.usecase

import repository.PaymentHistoryRepository

/**
 * Holds the payment history repository and declares no methods.
 */
class PaymentMethodUseCase(
    val repository: PaymentHistoryRepository
) {
}
