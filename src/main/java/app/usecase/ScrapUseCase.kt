/*
 * Exposes a PaymentRepository for direct caller use and declares no operations.
 */
package app.usecase

import app.api.PaymentRepository

class ScrapUseCase(
    val repository: PaymentRepository
) {

}
