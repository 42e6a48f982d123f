/*
 * Holds a setup repository, imported as DashboardRepository, and declares no operations.
 */
package app.usecase

import app.api.SetupRepository as DashboardRepository

class DashboardUseCase(private val repository: DashboardRepository) {
}
