/*
 * Gives ReservationService to callers as api or reservationService and takes no context, unlike
 * the sibling repositories. Its one call sends the joined statuses with null as the second
 * argument, so two statuses X and Y go out as "X,Y".
 */
package app.api

import app.remoteconfig.UserSession
import base.BaseRepository
import jalvitro.mobile.domain.model.enums.ReservationStatusTabType
import jalvitro.mobile.data.network.api.ReservationService
import javax.inject.Inject

class ReservationRepository @Inject constructor(
    val api: ReservationService,
    preferenceManager: UserSession
) : BaseRepository(preferenceManager) {
    val reservationService get() = api

    // Statuses are sent as a comma-separated list of enum names.
    suspend fun getReservationsByStatus(
        status: List<ReservationStatusTabType>,
    ) = api.reservations(status.map { it.name }.joinToString(","), null)
}
