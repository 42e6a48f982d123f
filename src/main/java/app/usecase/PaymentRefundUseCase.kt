package app.usecase

import repository.PaymentHistoryRepository

/**
 * Holds the payment history repository and defines no methods itself.
 */
class PaymentRefundUseCase(
    val repository: PaymentHistoryRepository
) {
}
