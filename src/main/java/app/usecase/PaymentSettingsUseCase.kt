package app.usecase

import repository.PaymentHistoryRepository

/**
 * Holds the payment history repository and declares no operations itself.
 */
class PaymentSettingsUseCase(
    val repository: PaymentHistoryRepository
) {
}
