package app.usecase

import repository.DashboardRepository

/**
 * Only holds a DashboardRepository and has no methods of its own.
 */
class SimpleRepositoryUseCase(val repository: DashboardRepository)
