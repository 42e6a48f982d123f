/*
 * Gson-mapped bodies for checking an emailed code: RQ sends the email and code, and RS returns a
 * PayloadResult.
 */
package jalvitro.mobile.domain.model.verify

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadResult

object EmailCheck {
    /**
     * type defaults to AUTH_RECOVER_ID, so callers give only email and code.
     */
    data class RQ(
        @SerializedName("type") var type : String = "AUTH_RECOVER_ID",
        @SerializedName("email") var email : String,
        @SerializedName("code") var code : String
    )

    data class RS(
        @SerializedName("payload") var payload : PayloadResult
    ) : BaseModel()
}
