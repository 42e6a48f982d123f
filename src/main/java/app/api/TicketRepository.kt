/*
 * Holds a TicketService and passes the UserSession to BaseRepository; ticketService returns api
 * itself.
 */
package app.api

import base.BaseRepository
import app.remoteconfig.UserSession
import jalvitro.mobile.data.network.api.TicketService

class TicketRepository(
    val api: TicketService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val ticketService get() = api
}
