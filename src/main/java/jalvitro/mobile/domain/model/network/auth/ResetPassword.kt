/*
 * Request and response bodies for a password reset; the request's password defaults to null, so it
 * may be omitted.
 */
package jalvitro.mobile.domain.model.network.auth

import jalvitro.mobile.domain.model.enums.AuthChannel
import jalvitro.mobile.domain.model.network.common.BaseModel

object ResetPassword {

    data class RQ(
        val channel: AuthChannel,
        val id: String,
        val verification: Verification,
        val code: String,
        val password : String? = null
    ) {
        /**
         * Every contact field is optional and null by default.
         */
        data class Verification(
            val countryCallingCode: String? = null,
            val cellPhone: String? = null,
            val email: String? = null,
        )
    }

    class RS(
    ) : BaseModel()
}
