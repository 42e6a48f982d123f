package hospitalmap2

import app.usecase.ReverseGeocoder
import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode

/**
 * The reverse-geocode call under the name reverseGeocodeAddress uses: [ReverseGeocoder.execute]'s
 * success value is the response's result list (no evidence beyond reverseGeocodeAddress for the name).
 */
@Suppress("UNCHECKED_CAST")
suspend fun ReverseGeocoder.reverseGeocode(rq: NaverReverseGeocode.RQ): Result<List<NaverReverseGeocode.RSNaverReverseGeoCode.Result>> =
    execute(rq).map { it as List<NaverReverseGeocode.RSNaverReverseGeoCode.Result> }

/** The map's query state under the name SearchableClustersFetch reads (no evidence beyond it). */
val HospitalMapViewModel.uiState: kotlinx.coroutines.flow.StateFlow<HospitalMapState> get() = query

/** The repository a [HospitalMapViewModel.repositoryHolder] holds, under the name SearchableClustersFetch reads. */
val Lazy<app.api.HospitalMapRepository>.repository: app.api.HospitalMapRepository get() = value

/**
 * The marker selection slot under the name HospitalMapListener uses: the unselected marker view and
 * its marker, kept so the next tap can restore that marker's icon.
 */
var jalvitro.mobile.ui.screen.map.HospitalMapFragment.selectedPair: Pair<Any?, Any?>?
    get() = pendingPair
    set(value) { pendingPair = value }

/** The priority's z-index under the Java getter name HospitalMapListener calls. */
fun jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent.MarkerPriority.getValue(): Int = value
