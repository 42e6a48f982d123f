/*
 * Holds the JSON request for resetting a password, sent over an AuthChannel with an id, a
 * verification target and a code. Its response declares no fields beyond BaseModel.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.enums.AuthChannel

object ResetPassword {

    class RQ(
            @SerializedName("channel")
            var channel: AuthChannel,
            @SerializedName("id")
            var id: String,
            @SerializedName("verification")
            var verification: Verification,
            @SerializedName("code")
            var code: String,
            @SerializedName("password")
            var password: String? = null
    ) {
        /**
         * Every field defaults to null, so a caller can set any subset of the phone fields
         * (calling code plus number) and email.
         */
        class Verification(
                @SerializedName("countryCallingCode")
                var countryCallingCode: String?  = null,
                @SerializedName("cellPhone")
                var cellPhone: String?  = null,
                @SerializedName("email")
                var email: String?  = null
        )
    }
    class RS: BaseModel()
}
