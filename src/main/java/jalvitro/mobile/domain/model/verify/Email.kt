/*
 * Gson-mapped bodies for sending an email verification: RQ names the type and recipient, and RS
 * returns a payload of timing values.
 */
package jalvitro.mobile.domain.model.verify

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel

object Email {
    data class RQ(
        @SerializedName("type") var type : String,
        @SerializedName("to") var to : To
    ) {
        /**
         * Only email is required; name and id default to null.
         */
        data class To(
            @SerializedName("email") var email : String,
            @SerializedName("name") var name : String? = null,
            @SerializedName("id") var id : String? = null,
        )
    }

    /**
     * All parameters have defaults, so RS can be built without arguments and payload starts as an
     * empty Payload.
     */
    class RS(
        @SerializedName("payload") var payload : Payload = Payload()
    ) : BaseModel() {
        class Payload(
            @SerializedName("expiresInSeconds") var expiresInSeconds : Int? = null,
            @SerializedName("retryAfterSeconds") var retryAfterSeconds : Int? = null,
        )
    }
}
