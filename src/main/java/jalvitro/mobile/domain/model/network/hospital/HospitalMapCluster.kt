/*
 * Groups one query model for the hospital map clusters with two BaseModel data classes that differ
 * only in payload type: RS holds a PayloadHospitalClusterMap and SearchableRS holds a
 * PayloadHospitalClusterSearchableMap.
 */
package jalvitro.mobile.domain.model.network.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.PayloadHospitalClusterMap
import jalvitro.mobile.domain.model.PayloadHospitalClusterSearchableMap
import jalvitro.mobile.domain.model.enums.SalesType
import jalvitro.mobile.domain.model.network.common.BaseModel

object HospitalMapCluster {

    /**
     * Only latitude, longitude and sales must be given: order may be null, query defaults to null
     * and level defaults to 1. Gson reads and writes presetSalesEventId under the key
     * preset-sales-event-id.
     */
    data class RQ(
        val latitude: Double,
        val longitude: Double,
        val sales: SalesType,
        val order: Boolean?,
        val query: String? = null,
        val level: Int = 1,
        @SerializedName("preset-sales-event-id") val presetSalesEventId: List<Long>? = null,
    )

    data class RS(val payload: PayloadHospitalClusterMap) : BaseModel()

    data class SearchableRS(val payload: PayloadHospitalClusterSearchableMap) : BaseModel()
}
