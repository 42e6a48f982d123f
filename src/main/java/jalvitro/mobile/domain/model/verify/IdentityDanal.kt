/*
 * Gson-mapped bodies for the IdentityDanal verification step: RQ sends an optional code with a
 * Constants.VerifyType, and RS returns a payload.
 */
package jalvitro.mobile.domain.model.verify

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.BaseModel

object IdentityDanal {
    data class RQ(
        @SerializedName("code") var code : String? = null,
        @SerializedName("type") var type : Constants.VerifyType
    )

    class RS(
        @SerializedName("payload") var payload : Payload = Payload()
    ) : BaseModel() {
        /**
         * Same timing fields as Email.RS.Payload plus key; each stays null unless set.
         */
        class Payload(
            @SerializedName("expiresInSeconds") var expiresInSeconds : Int? = null,
            @SerializedName("retryAfterSeconds") var retryAfterSeconds : Int? = null,
            @SerializedName("key") var key : String? = null,
        )
    }
}
