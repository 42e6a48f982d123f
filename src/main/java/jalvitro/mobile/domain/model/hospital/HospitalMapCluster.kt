/*
 * One request model that Gson writes with plain and hyphenated keys sits beside two BaseModel
 * holders. The holders read the same "payload" key as either a cluster map or a searchable cluster
 * map.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalClusterMap
import jalvitro.mobile.domain.model.PayloadHospitalClusterSearchableMap
import jalvitro.mobile.domain.model.enums.ReservationType
import jalvitro.mobile.domain.model.enums.SalesType

object HospitalMapCluster {

    /**
     * Coordinates and the sales and reservation enums are required, while query and
     * presetSalesEventId default to null and level defaults to 1.
     */
    data class RQ(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("sales")
        val sales: SalesType,
        @SerializedName("reservation")
        val reservation: ReservationType,
        @SerializedName("query")
        val query: String? = null,
        @SerializedName("level")
        val level: Int = 1,
        @SerializedName("preset-sales-event-id")
        val presetSalesEventId: List<Long>? = null
    )

    /**
     * As a data class, equality and hashCode compare only payload, not fields inherited from
     * BaseModel.
     */
    data class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalClusterMap
    ) : BaseModel()

    /**
     * The key matches RS, so the class chosen for decoding fixes the payload type.
     */
    data class SearchableRS(
        @SerializedName("payload")
        var payload: PayloadHospitalClusterSearchableMap
    ) : BaseModel()

}
