package hospitalmap2

import jalvitro.mobile.domain.model.network.hospital.HospitalMapCluster
import jalvitro.mobile.domain.model.ui.location.LocationModel

/** Builds a cluster request for the given location from the current query state. */
suspend fun fetchMapClusters(viewModel: HospitalMapViewModel, loc: LocationModel) {
    val qs = viewModel.queryState.value
    // A null zoom level falls back to 1. The selected regions come from the view model, not from
    // the query state.
    val rq = HospitalMapCluster.RQ(
        loc.latitude,
        loc.longitude,
        qs.sales,
        qs.order,
        qs.queryKeyword,
        qs.zoomLevel ?: 1,
        viewModel.selectedRegions,
    )
    viewModel.loadRecommendedEvents(rq)
}
