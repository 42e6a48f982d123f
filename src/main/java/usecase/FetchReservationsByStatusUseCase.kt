package usecase

import analysis.error.AuthError
import app.api.ReservationRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.PayloadReservationMap
import jalvitro.mobile.domain.model.network.reservation.Reservation

/**
 * Loads the member's reservations filtered by status (ReservationViewModel tab 1). The statuses
 * are sent as a comma-separated list of enum names, like ReservationRepository.getReservationsByStatus;
 * null sends no filter. Every failure, including the AuthError thrown below, is returned as
 * Result.failure.
 */
class FetchReservationsByStatusUseCase(val repository: ReservationRepository) {
    suspend fun fetchReservationsByStatus(statuses: List<Enum<*>>?): Result<PayloadReservationMap> =
        runCatching {
            val response = repository.api.reservations(statuses?.joinToString(",") { it.name }, null)
            // A response that cannot be read or parsed counts as missing
            val rs = try {
                if (response.code() == 200) response.body() else
                    response.errorBody()?.string()?.let {
                        Gson().fromJson(it, Reservation.RS::class.java)
                    }
            } catch (e: Exception) {
                null
            }
            rs?.takeIf { it.isSuccess }?.payload
                ?: throw AuthError(rs?.code, rs?.message)
        }
}
