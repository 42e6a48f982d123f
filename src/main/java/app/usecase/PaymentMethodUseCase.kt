/*
 * Holds a ThemeRepository in a public property and declares no methods.
 */
package app.usecase

import app.api.ThemeRepository

class PaymentMethodUseCase(
    val repository: ThemeRepository
) {
}
