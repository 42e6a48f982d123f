package app.usecase

import app.repository.DashboardRepository

class DashboardUseCase(private val repository: DashboardRepository) {
}
