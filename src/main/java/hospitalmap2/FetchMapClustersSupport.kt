package hospitalmap2

/** The query's cluster level under the name fetchMapClusters reads (null until a level is set). */
val HospitalMapState.zoomLevel: Int? get() = zoom

/**
 * The preset sales-event ids a cluster request carries, under the name fetchMapClusters reads:
 * the same list HospitalMapClusterRefresh sends ([HospitalMapViewModel.clusters]).
 */
val HospitalMapViewModel.selectedRegions: List<Long> get() = clusters

/** The centre list's cards under the name trackVisibleImpressions reads ([HospitalMapViewModel.eventListManager]). */
val HospitalMapViewModel.listManager get() = eventListManager
