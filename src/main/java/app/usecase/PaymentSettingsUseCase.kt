/*
 * Keeps a ThemeRepository for callers to reach; no methods are declared here.
 */
package app.usecase

import app.api.ThemeRepository

class PaymentSettingsUseCase(
    val repository: ThemeRepository
) {
}
