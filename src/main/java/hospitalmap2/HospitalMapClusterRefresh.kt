/*
 * Builds a cluster request from the location, zoom, keyword and the view model's current filters
 * and pending clusters. It then loads clusters and, unless the updating flag is set, loads
 * recommended events.
 */
package hospitalmap2

import app.logging.Logger2 as AppLog
import jalvitro.mobile.domain.model.network.hospital.HospitalMapCluster
import jalvitro.mobile.domain.model.ui.location.LocationModel
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt

class HospitalMapClusterRefresh(
	val viewModel: HospitalMapViewModel,
	val location: LocationModel,
	val zoom: Int,

	val cameraZoom: Double,
	val distance: Long?,
	val query: String?
) {
	suspend fun run() {
		viewModel.debugText.value = "lat:${location.latitude}lng:${location.longitude} \ndataLevel: $zoom naverCameraZoom :${cameraZoom.roundToInt()} distance: $distance"
		// Debug trace of the pending clusters and the requested location
		viewModel.clusters.toString()
		location.toString()
		AppLog.log()
		val value = viewModel.query.value

		val lat1 = location.latitude
		val lon1 = location.longitude
		// viewModel.clusters goes in as the last argument and is cleared only after both loads
		// below.
		val rq = HospitalMapCluster.RQ(
			lat1,
			lon1,
			value.sales,
			value.order,
			query,
			zoom,
			viewModel.clusters
		)
		viewModel.loadClusters(
			rq = rq,
			location = location,
			zoom = zoom,
			cameraZoom = cameraZoom,
			distance = distance,
			keyword = query

		)
		// When updating is flagged, loading is switched off and the method returns early, skipping
		// recommended events and leaving clusters uncleared.
		if (viewModel._updatingFlow.value) {
			viewModel._isLoading.update { false }
			return
		}
		viewModel.loadRecommendedEvents(rq)

		viewModel.clusters.clear()
	}
}
