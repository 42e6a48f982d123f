/*
 * Loads two things for one hospital in turn: its details, which set the price format, and its
 * reservation config, which sets the loading flag and may report an error. The config fetch runs
 * after the detail fetch whatever that returns, and a failure of either is ignored.
 */
package reservation

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import app.logging.Logger2 as PoolRegistry

class HospitalReservationLoadCoroutine(private val viewModel: ReservationInputViewModel, private val hospitalId: Long) {
    suspend fun run() {
        viewModel.hospitalDetailUseCase.fetchHospitalDetails(listOf(hospitalId.toString())).onSuccess {
            // Uses the first converted entry's hospital name, or "-" if the list is empty or has
            // no hospital or name.
            viewModel.priceFormat.value = FormatResources(R.string.price_format, DataModelMapper.convert(it, viewModel.resourceManager.getLocalizedContext().getCountryCode(), viewModel.appState.currentLocation).firstOrNull()?.hospital?.name ?: "-")
        }
        viewModel.hospitalReservationConfigUseCase.fetchHospitalConfigs(hospitalId).onSuccess {
            val logger = PoolRegistry.Companion
            it.toString()
            logger.debug()
            val config = it.reservationHospitalConfig
            viewModel.isLoading.value = !config.todayReservation
            viewModel.reportError(!config.mobileReservation, ReservationErrorType.MOBILE_RESERVATION_NOT_AVAIALABLE, R.string.hospital_reservation_lock, null)
        }
    }
}
