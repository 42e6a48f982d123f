/*
 * Exposes a ThemeRepository as its only member, with no methods of its own.
 */
package app.usecase

import app.api.ThemeRepository

class PaymentRefundUseCase(
    val repository: ThemeRepository
) {
}
