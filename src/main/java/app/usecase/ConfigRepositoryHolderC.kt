package app.usecase

import app.repository.NotificationsDataSource

/**
 * Exposes the repository as a public val and adds no behaviour.
 */
class ConfigRepositoryHolderC(val repository: NotificationsDataSource)
