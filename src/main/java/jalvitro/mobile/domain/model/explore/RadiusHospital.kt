/*
 * Gson-mapped shapes for a distance-bounded search near a coordinate: RQ carries sort order,
 * position, distance, unit and a next cursor for paging, and RS wraps a PayloadHospitalMap
 * payload.
 */
package jalvitro.mobile.domain.model.explore

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.enums.SortType

object RadiusHospital {
    /**
     * Only sort has a non-null default, SortType.DISTANCE, so a bare RQ() sends just the sort;
     * note the unit is keyed "distance-unit" with a hyphen.
     */
    data class RQ(
            @SerializedName("sort")
            var sort: SortType? = SortType.DISTANCE,

            @SerializedName("latitude")
            var latitude: Double? = null,

            @SerializedName("longitude")
            var longitude: Double? = null,

            @SerializedName("distance")
            var distance: Int? = null,

            @SerializedName("distance-unit")
            var distanceUnit: String? = null,

            @SerializedName("next")
            var next: String? = null
    )

    class RS(
            @SerializedName("payload")
            var payload: PayloadHospitalMap
    ): BaseModel()
}
