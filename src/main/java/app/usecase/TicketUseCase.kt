package app.usecase

import app.repository.TicketRepository

/**
 * Holds the repository only; it offers no operations yet.
 */
class TicketUseCase(
    private val repository: TicketRepository
) {
}
