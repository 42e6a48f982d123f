/*
 * Holds a NotificationsRepository instance and exposes it to its callers unchanged.
 */
package app.usecase

import app.api.NotificationsRepository

class NotificationsRepositoryHolder(val repository: NotificationsRepository)
