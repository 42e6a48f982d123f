/*
 * Holds the given PaymentRepository as a read-only public property.
 */
package app.usecase

import app.api.PaymentRepository

class CreateCardUseCase(val repository: PaymentRepository)
