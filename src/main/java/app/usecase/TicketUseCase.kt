/*
 * Holds a TicketRepository privately and offers no operations of its own.
 */
package app.usecase

import app.api.TicketRepository

class TicketUseCase(
    private val repository: TicketRepository
) {
}
