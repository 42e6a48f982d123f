/*
 * Pairs an SMS check request, carrying country data, a phone number and an entered code, with a
 * response wrapping a PayloadResult.
 */
package jalvitro.mobile.domain.model.network.verify

import jalvitro.mobile.domain.model.PayloadResult
import jalvitro.mobile.domain.model.network.common.BaseModel

object SmsCheck {

    data class RQ(
        val type: String,
        val countryCode: String,
        val countryCallingCode: String,
        var cellPhone: String,
        var code: String
    )

    data class RS(val payload: PayloadResult): BaseModel()
}
