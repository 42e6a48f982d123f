/*
 * Gson request and response bodies for hospital search: RQ sends a text query, LocationRQ a
 * coordinate-based search, and RS receives the matching hospital map under "payload".
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalMap

object HospitalSearch {
    data class RQ(
        @SerializedName("query")
        var query: String
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalMap
    ) : BaseModel()

    /**
     * Unless overridden, the search radius is 30 with unit "KM", and query stays null.
     */
    data class LocationRQ(
        @SerializedName("latitude")
        var latitude: Double,

        @SerializedName("longitude")
        var longitude: Double,

        @SerializedName("distance")
        var distance: Int = 30,

        @SerializedName("distance-unit")
        var distanceUnit: String = "KM",

        @SerializedName("query")
        var query: String? = null
    )
}
