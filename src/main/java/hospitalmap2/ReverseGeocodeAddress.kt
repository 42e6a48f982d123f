package hospitalmap2

import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode
import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlinx.coroutines.flow.update

/** Resolves the location to an address and stores it in the query state. */
suspend fun reverseGeocodeAddress(loc: LocationModel, viewModel: HospitalMapViewModel) {
    val rq = NaverReverseGeocode.RQ(loc.latitude.toString(), loc.longitude.toString())
    val result = viewModel.reverseGeocodeRepository.reverseGeocode(rq)
    if (!result.isSuccess) return

    // Only the first result is used. A failed call or an empty result leaves displayAddress
    // unchanged.
    val entry = result.getOrThrow().firstOrNull() ?: return
    viewModel.mapState.update { current -> current.copy(displayAddress = entry.displayAddress) }
}
