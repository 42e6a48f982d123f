/*
 * Gson reads the JSON "payload" key into a PayloadHospitalImageMap; the holder class also extends
 * BaseModel.
 */
package jalvitro.mobile.domain.model.hospital

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalImageMap

object HospitalImage {

    class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalImageMap
    ) : BaseModel()

}
