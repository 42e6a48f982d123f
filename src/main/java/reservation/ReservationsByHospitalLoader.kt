/*
 * Loads one hospital's details and its reservations through ReservationByHospitalViewModel. It
 * then submits a hospital card followed by reservation cards and stores the paging data. Any
 * failed step returns early and leaves the list and pageable as they were. The hospital card is
 * built before reservations are fetched but is shown only if they arrive.
 */
package reservation

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.reservation.Reservation
import jalvitro.mobile.ui.component.reservation.ReservationHospitalContentCard

class ReservationsByHospitalLoader(
    private val outer: ReservationByHospitalViewModel,
    private val hospitalId: Long
) {
    suspend fun load() {
        // The detail use case takes a list of ids, so the single id is wrapped as a one-element
        // string list.
        val hospitalDetailPayload =
            outer.hospitalsDetailUseCase.fetchHospitalDetails(listOf(hospitalId.toString()))

        if (hospitalDetailPayload.isFailure) return

        // Only the first mapped hospital is used, and an empty mapping result ends the load.
        val hospitalContent =
            DataModelMapper.convert(
                payload = hospitalDetailPayload.getOrThrow() as jalvitro.mobile.domain.model.PayloadHospitalMap,
                locationModel = outer.pref.getSavedLocation(),
                metasMap = outer.appState.metasMap
            ).firstOrNull() ?: return

        // Taps on the card go back to the view model's hospital handlers.
        val hospitalCard = ReservationHospitalContentCard(
            template = hospitalContent,
            hospitalStat = hospitalContent.hospitalStat,
            onClick = outer::onClickHospital,
            onClickMap = outer::onClickHospitalMap,
            onClickCall = outer::onClickHospitalCall
        )

        val response = outer.reservationsByHospitalUseCase.repository.api
            .reservations(status = null, hospitalId = hospitalId)
        // Non-200 responses are read from the error body; any failure while parsing yields null
        val rs = try {
            if (response.code() == 200) {
                response.body()
            } else {
                response.errorBody()?.string()?.let {
                    Gson().fromJson(
                        it,
                        Reservation.RS::class.java
                    )
                }
            }
        } catch (e: Exception) {
            null
        }

        // A null response or payload ends the load, and the hospital card built above is
        // discarded.
        val reservationRS = rs ?: return
        val payload = reservationRS.payload ?: return

        val cards = outer.buildReservationCards(DataModelMapper.convert(payload = payload))
        // pageable changes only on this success path.
        outer.pageable = payload.pageable

        // The hospital card is always first, so two reservations give a three-item list.
        val reservationCards = buildList{
            add(hospitalCard)
            addAll(cards)
        }
        outer.listAdapter.submitList(reservationCards, null)
    }
}
