package app.usecase

import repository.PaymentRepository

/**
 * Holds the repository only; this class declares no operations.
 */
class ScrapUseCase(
    private val repository: PaymentRepository
) {

}
