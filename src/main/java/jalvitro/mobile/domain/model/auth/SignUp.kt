/*
 * Groups the Gson request and response shapes for sign-up under one object, so callers name them
 * as SignUp.RQ, SignUp.RS and so on. Each field's SerializedName matches its Kotlin name, so the
 * JSON keys stay fixed even if a property is renamed.
 */
package jalvitro.mobile.domain.model.auth

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.TokenTemplate
object SignUp {

    /**
     * Full sign-up body. Only the three country fields are nullable and default to null, so
     * callers may leave them out; with Gson's default settings, null fields are dropped from the
     * JSON.
     */
    data class RQ(
            @SerializedName("provider")
            val provider: Constants.Provider,
            @SerializedName("name")
            val name: String,
            @SerializedName("birthdate")
            val birthdate: String,
            @SerializedName("email")
            val email: String,
            @SerializedName("sex")
            val sex: String,
            @SerializedName("accessKey")
            val accessKey: String,
            @SerializedName("secretKey")
            val secretKey: String,
            @SerializedName("cellPhone")
            val cellPhone: String,
            @SerializedName("pushToken")
            val pushToken: String,
            @SerializedName("termsIds")
            val termsIds: List<Long>,
            @SerializedName("appsflyerId")
            val appsflyerId: String,
            @SerializedName("homeCountryCode")
            val homeCountryCode: String? = null,
            @SerializedName("countryCode")
            val countryCode: String? = null,
            @SerializedName("countryCallingCode")
            val countryCallingCode: String? = null
    )

    /**
     * Carries just three strings and none of RQ's profile fields; as a plain class, it has no
     * generated equals or copy.
     */
    class appleRQ(
            @SerializedName("accessKey")
            val accessKey: String,
            @SerializedName("pushToken")
            val pushToken: String,
            @SerializedName("appsflyerId")
            val appsflyerId: String
    )


    /**
     * Sends only the phone number.
     */
    class ValidateRQ(
            @SerializedName("cellPhone")
            val cellPhone: String
    )

    class RS(
            @SerializedName("payload")
            var payload: Payload
    ) : BaseModel() {
        // Pairs the returned token with the recommendable flag.
        data class Payload
            (
                @SerializedName("token")
                val token: TokenTemplate,
                @SerializedName("recommendable")
                val recommendable: Boolean
        )
    }
}
