package app.usecase

import app.api.NotificationsRepository

/**
 * Gives the screen the repository it loads the next page of notifications through.
 */
class NotificationsNextUseCase(
    val repository: NotificationsRepository
)
