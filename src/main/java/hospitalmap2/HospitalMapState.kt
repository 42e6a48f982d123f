/*
 * Holds the map screen's filters, location, zoom levels, hospital items and display address. sales
 * defaults to ALL, and queryKeyword, location and defaultDataZoomLevel are var, so they can change
 * without a copy.
 */
package hospitalmap2

import com.naver.maps.map.NaverMap
import jalvitro.mobile.domain.model.enums.SalesType
import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent
import jalvitro.mobile.domain.model.ui.location.LocationModel

data class HospitalMapState(
	var queryKeyword: String?,
	val order: Boolean?,
	val sales: SalesType = SalesType.ALL,
	var location: LocationModel? = null,
	val zoom: Int? = null,
	val hospitalItems: List<HospitalMapContent>? = null,
	val cameraZoom: Double = NaverMap.x.zoom,
	val displayAddress: String = "",
	var defaultDataZoomLevel: Int? = null,
)
