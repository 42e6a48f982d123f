package app.usecase

import app.repository.NotificationsDataSource

/**
 * Holds the data source and adds no behaviour of its own.
 */
class NotificationsRepositoryHolder(val repository: NotificationsDataSource)
