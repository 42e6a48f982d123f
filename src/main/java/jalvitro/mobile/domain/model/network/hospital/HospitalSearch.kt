/*
 * Holds hospital search request bodies, by text or by coordinates, and the hospital-map response.
 */
package jalvitro.mobile.domain.model.network.hospital

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalSearch {

    data class RQ(
        var query: String
    )

    /**
     * Radius defaults to 30 KM, Gson writes the unit under the hyphenated key, and query may be
     * null.
     */
    data class LocationRQ(
        var latitude: Double,
        var longitude: Double,
        var distance: Int = 30,
        @SerializedName("distance-unit") var distanceUnit: String = "KM",
        var query: String? = null
    )

    class RS(
        val payload: PayloadHospitalMap
    ) : BaseModel()
}
