package app.usecase

import app.api.ConfigRepository

/**
 * Wraps only the ConfigRepository and adds no behaviour.
 */
class TicketRepositoryHolder2(
    val repository: ConfigRepository
)
