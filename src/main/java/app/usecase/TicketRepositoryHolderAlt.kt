/*
 * Exposes a TicketRepository through one read-only property and has no other members.
 */
package app.usecase

import app.api.TicketRepository

class TicketRepositoryHolderAlt(val repository: TicketRepository) {

}
