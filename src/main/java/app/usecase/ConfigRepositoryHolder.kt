package app.usecase

import app.repository.DashboardRepository

/**
 * Exposes the repository as a public val and adds no behaviour.
 */
class ConfigRepositoryHolder(val repository: DashboardRepository)
