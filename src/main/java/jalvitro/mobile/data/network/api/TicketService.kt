/*
 * Retrofit endpoints for tickets: a filtered first page with cursor paging, a view grouped by
 * hospital, all usable tickets, and a count by status.
 */
package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.network.ticket.TicketCount
import jalvitro.mobile.domain.model.network.ticket.Tickets
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface TicketService {
    /**
     * Retrofit drops a null hospitalId or status from the query, so that filter is simply not
     * sent.
     */
    @GET("tickets")
    suspend fun tickets(
        @Query("hospital-id") hospitalId: Long?,
        @Query("status") status: String?,
    ): Response<Tickets.TicketListRS>

    /**
     * Follow-up pages send only the cursor; the filters of the first call are not repeated here.
     */
    @GET("tickets/next")
    suspend fun ticketsNext(
        @Query("next") next: String,
    ): Response<Tickets.TicketListRS>

    @GET("tickets/views/group-by-hospitals")
    suspend fun ticketsGroupbyHospitals(
        @Query("status") status: TicketStatusEnums,
    ): Response<Tickets.TicketGroupListRS>

    @GET("tickets/all-usable")
    suspend fun ticketsAllUsable(
        @Query("include-reserve") includeReserve: Boolean?,
        @Query("hospital-id") hospitalId: Long?,
    ): Response<Tickets.TicketListRS>

    @GET("tickets/count")
    suspend fun count(
        @Query("status") status: TicketStatusEnums,
    ): Response<TicketCount.RS>
}
