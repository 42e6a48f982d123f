/*
 * Gson-mapped bodies for checking an SMS code sent to a phone number; RS returns a PayloadResult.
 */
package jalvitro.mobile.domain.model.verify

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object SmsCheck {
    /**
     * Unlike EmailCheck.RQ, type has no default, and the phone number is split into country code,
     * calling code and number fields.
     */
    data class RQ(
        @SerializedName("type") var type : String,
        @SerializedName("countryCode") var countryCode : String,
        @SerializedName("countryCallingCode") var countryCallingCode : String,
        @SerializedName("cellPhone") var cellPhone : String,
        @SerializedName("code") var code : String
    )

    data class RS(
        @SerializedName("payload") var payload : PayloadResult
    ) : BaseModel()
}
