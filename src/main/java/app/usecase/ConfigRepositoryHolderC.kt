/*
 * Exposes the given NotificationsRepository through a read-only repository property.
 */
package app.usecase

import app.api.NotificationsRepository as NotificationsDataSource

class ConfigRepositoryHolderC(val repository: NotificationsDataSource)
