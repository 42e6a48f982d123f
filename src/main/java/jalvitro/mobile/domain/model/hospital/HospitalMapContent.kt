package jalvitro.mobile.domain.model.hospital

import com.naver.maps.geometry.LatLng
import jalvitro.mobile.domain.model.ui.hospital.HospitalClusterContent

/**
 * Selected (10000) outranks managed (1000), which outranks unmanaged (10).
 */
data class HospitalMapContent(
    // 마커 정보
    val hospitalContent: HospitalClusterContent,
    // 위치 정보
    var location: LatLng,
    // 타이틀
    var title: String?,
) {
    // 관리 병원 여부
    val managedHospitals: Boolean = hospitalContent.hospital?.items?.any {
        // Set once at construction. A null hospital or items gives false, and any managed item
        // marks the marker managed.
        it.manages == true
    } ?: false

    // 정렬 기준
    val markerPriority: Int get() = if (managedHospitals) MarkerPriority.MANAGED.value else MarkerPriority.NOT_MANAGED.value

    // 현재 뷰의 마커 우선순위
    enum class MarkerPriority(val value: Int) {
        // 비관리 병원
        NOT_MANAGED(10),
        // 관리 병원
        MANAGED(1000),
        // 마커 선택
        SELECTED(10000),
    }
}
