/*
 * Gson fills "payload" with a PayloadHospitalMapRegionsMap; as a data class over BaseModel,
 * equality compares only payload.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalMapRegionsMap

object HospitalMapRegion {

    data class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalMapRegionsMap
    ) : BaseModel()

}
