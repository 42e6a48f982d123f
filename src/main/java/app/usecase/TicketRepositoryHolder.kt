/*
 * Exposes a ReservationRepository through one read-only property and has no other members.
 */
package app.usecase

import app.api.ReservationRepository

class TicketRepositoryHolder(val repository: ReservationRepository) {

}
