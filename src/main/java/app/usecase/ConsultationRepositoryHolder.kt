/*
 * Holds one TicketRepository instance so it can be passed around as a single value.
 */
package app.usecase

import app.api.TicketRepository

class ConsultationRepositoryHolder(val repository: TicketRepository)
