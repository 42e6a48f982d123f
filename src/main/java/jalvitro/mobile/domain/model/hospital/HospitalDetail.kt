/*
 * Gson reads the JSON "payload" key into a PayloadHospitalDetailMap; the holder class also extends
 * BaseModel.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalDetailMap

object HospitalDetail {

    class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalDetailMap
    ) : BaseModel()

}
