package reservation

import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.reservation.Reservation
import jalvitro.mobile.ui.component.reservation.ReservationHospitalContentCard

/**
 * Loads one hospital's header card followed by that hospital's reservation cards into the list
 * owned by the given view model.
 */
class ReservationsByHospitalLoader(
    private val outer: ReservationByHospitalViewModel,
    private val hospitalId: Long
) {
    suspend fun load() {
        val hospitalDetailPayload =
            outer.hospitalsDetailUseCase.fetchHospitalDetails(listOf(hospitalId))

        // A failed detail fetch ends the load before reservations are requested, so the list keeps
        // whatever it showed before.
        if (hospitalDetailPayload.isFailure) return

        val hospitalContent =
            DataModelMapper.convert(
                payloadHospitalMap = hospitalDetailPayload.getOrThrow(),
                geoPoint = outer.pref.getSavedLocation(),
                categories = outer.appState.hospitalCategory
            ).firstOrNull() ?: return

        val hospitalCard = ReservationHospitalContentCard(
            model = hospitalContent,
            hospitalStat = hospitalContent.hospitalStat,
            callback = outer::onClickHospital,
            findMapCallback = outer::onClickHospitalMap,
            callCallback = outer::onClickHospitalCall
        )

        val response = outer.reservationsByHospitalUseCase.repository.api
            .reservations(cursor = null, hospitalId = hospitalId)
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

        // A missing response or payload ends the load without submitting, so the hospital card is
        // never shown on its own.
        val reservationRS = rs ?: return
        val payload = reservationRS.payload ?: return

        val cards = outer.buildReservationCards(DataModelMapper.convert(payloadReservationMap = payload))
        // Keeps the paging state of this first page on the view model.
        outer.pageable = payload.pageable

        // The hospital card always comes first, followed by the reservation cards in mapped order.
        val reservationCards = buildList{
            add(hospitalCard)
            addAll(cards)
        }
        outer.listAdapter.submitList(reservationCards, null)
    }
}
