/*
 * Groups a response type whose mutable payload, bound by Gson to the JSON key payload, is a
 * PayloadHospitalMap.
 */
package jalvitro.mobile.domain.model.fray

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadHospitalMap

class FrayHospital {
    class RS(
        @SerializedName("payload")
        var payload: PayloadHospitalMap
    ) : BaseModel()
}
