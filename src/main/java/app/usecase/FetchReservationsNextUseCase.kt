/*
 * Requests the next page of reservations for a paging token and returns the payload map unchanged.
 * A non-200 error body is parsed into the same response type.
 */
package app.usecase

import app.api.ReservationRepository
import analysis.error.AuthError as AuthError2
import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadReservationMap
import jalvitro.mobile.domain.model.network.reservation.Reservation

class FetchReservationsNextUseCase(
    val repository: ReservationRepository,
) {
    suspend fun fetchReservationsNext(next: String): Result<PayloadReservationMap> =
        runCatching {
            // The token is passed on as given, and an empty value is not checked here.
            val response = repository.api.reservationsNext(next)
            val rs = try {
                when {
                    response.code() == 200 -> response.body()
                    else -> response.errorBody()?.string()
                        ?.let { Gson().fromJson(it, Reservation.RS::class.java) }
                }
            } catch (e: Exception) {
                null
            }
            // Failure puts both the server code and the message into AuthError. Both are null when
            // no response could be read.
            rs?.takeIf { it.isSuccess }?.payload ?: throw AuthError2(rs?.code, rs?.message)
        }

    /** Java-callable form of [fetchReservationsNext] (StartContinuation): the Result comes back boxed under the unmangled JVM name. */
    @JvmName("fetchReservationsNext")
    suspend fun fetchReservationsNextBoxed(next: String): Any? = fetchReservationsNext(next)
}
