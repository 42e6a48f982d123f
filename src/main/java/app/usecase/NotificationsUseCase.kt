package app.usecase

import app.api.NotificationsRepository

/**
 * Gives the screen the repository it loads the first page of notifications through.
 */
class NotificationsUseCase(
    val repository: NotificationsRepository
)
