package app.usecase

import com.google.gson.Gson
import analysis.error.AuthError
import app.api.ReservationRepository
import jalvitro.mobile.domain.model.enums.ReservationStatusTabType
import jalvitro.mobile.domain.model.network.reservation.Reservation

/**
 * Every failure, including the AuthError thrown below, is returned as Result.failure and never
 * escapes.
 */
class ReservationFetcher(val repository: ReservationRepository) {
    suspend fun loadReservations(reservationStatusList: List<ReservationStatusTabType>) =
        runCatching {
            val response = repository.getReservationsByStatus(reservationStatusList)
            // A response that cannot be read or parsed counts as missing
            val rs = try {
                // Non-200 error bodies are parsed as the same RS type so their code and message
                // can reach the AuthError.
                if (response.code() == 200) response.body() else
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Reservation.RS::class.java)
                    }
            } catch (e: Exception) {
                null
            }
            // A null body, an unparsable body or isSuccess false all throw; code and message are
            // null when nothing was parsed.
            rs?.takeIf { it.isSuccess }?.payload
                ?: throw AuthError(rs?.code, rs?.message)
        }

    /** Java-callable form of [loadReservations] (ResetContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("loadReservations")
    suspend fun loadReservationsBoxed(reservationStatusList: List<ReservationStatusTabType>): Any? = loadReservations(reservationStatusList)
}
