/*
 * Fetches usable tickets, optionally filtered by transferability and ticket product id, and
 * returns them in a Result. A non-200 error body is parsed into the same TicketListRS model so
 * that its message can reach the caller.
 */
package app.usecase

import analysis.error.AuthError
import app.api.TicketRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.ticket.Tickets

/**
 * 예약이 가능한 티켓 요청
 */
class GetAllUsableTicketsUseCase(private val repository: TicketRepository){
    suspend fun getAllUsableTickets(isTransferable: Boolean? = null, ticketProductId: Long? = null): Result<Tickets.TicketListRS> = runCatching {
        val response = repository.api.ticketsAllUsable(isTransferable, ticketProductId)
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let { Gson().fromJson(it, Tickets.TicketListRS::class.java) }
            }
        } catch (e: Exception) {
            // A read or parse failure becomes null, which ends in an AuthError with no message.
            null
        }
        rs?.let {
            if(it.isSuccess) return Result.success(it)
        }
        // Responses that are missing, unparseable or not isSuccess end here, and runCatching turns
        // this throw into Result.failure.
        throw AuthError(rs?.message)
    }

    /** Java-callable form of [getAllUsableTickets] (RegionResolveContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("getAllUsableTickets")
    suspend fun getAllUsableTicketsBoxed(isTransferable: Boolean?, ticketProductId: Long?): Any? = getAllUsableTickets(isTransferable, ticketProductId)
}
