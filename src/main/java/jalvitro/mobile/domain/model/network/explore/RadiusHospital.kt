/*
 * Request and response shapes for a radius search, whose response carries a PayloadHospitalMap.
 */
package jalvitro.mobile.domain.model.network.explore

import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.common.BaseModel

object RadiusHospital {

    /**
     * Only sort has a non-null default (DISTANCE), and passing null explicitly still overrides it.
     */
    data class RQ(val sort: SortType? = SortType.DISTANCE, val latitude: Double? = null, val longitude: Double? = null, val distance: Int? = null, val distanceUnit: String? = null, val next: String? = null)

    class RS(val payload: PayloadHospitalMap) : BaseModel()
}
