/*
 * Gson reads the JSON "payload" key into a PayloadHospitalMap; the holder class also extends
 * BaseModel.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalMap

object HospitalDetailList {

    class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalMap
    ) : BaseModel()

}
