package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError
import app.api.TicketRepository
import jalvitro.mobile.domain.model.enums.TicketStatusEnums
import jalvitro.mobile.domain.model.network.ticket.Tickets

/**
 * Every failure, including the AuthError thrown below, is returned as Result.failure and never
 * escapes.
 */
class TicketGroupFetcher(val repository: TicketRepository) {
    suspend fun loadTicketGroups(status: TicketStatusEnums) =
        runCatching {
            val response = repository.api.ticketsGroupbyHospitals(status)
            // A response that cannot be read or parsed counts as missing
            val rs = try {
                // Non-200 error bodies are parsed as TicketGroupListRS so their code and message
                // can reach the AuthError.
                if (response.code() == 200) response.body() else
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Tickets.TicketGroupListRS::class.java)
                    }
            } catch (e: Exception) {
                null
            }
            // A null body, an unparsable body or isSuccess false all throw; code and message are
            // null when nothing was parsed.
            rs?.takeIf { it.isSuccess }?.payload
                ?: throw AuthError(rs?.code, rs?.message)
        }

    /** Java-callable form of [loadTicketGroups] (OpenContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("loadTicketGroups")
    suspend fun loadTicketGroupsBoxed(status: TicketStatusEnums): Any? = loadTicketGroups(status)
}
