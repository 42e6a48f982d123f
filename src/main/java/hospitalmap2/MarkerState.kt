/*
 * Pairs the selected hospital, if any, with a mutable marker list.
 */
package hospitalmap2

import jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent

data class MarkerState(
	val selectHospitalMarker: HospitalMapContent?,
	val markers: MutableList<com.naver.maps.map.overlay.Marker>,
)
