package app.usecase

import app.api.NotificationsRepository

/**
 * Gives the screen the repository it marks notifications as read through.
 */
class NotificationsReadUseCase(
    val repository: NotificationsRepository
)
