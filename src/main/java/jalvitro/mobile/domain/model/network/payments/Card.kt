/*
 * Request and response shapes for a card call: RQ nests card details with a type string, and RS
 * carries a PaymentCardTemplate payload beside BaseModel's fields.
 */
package jalvitro.mobile.domain.model.network.payments

import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.template.PaymentCardTemplate

object Card {
    class RQ(
        val card: CardInfo,
        val type: String,
    ) {
        /**
         * birthdate and businessNumber may be null; every other field is required.
         */
        data class CardInfo(
            val cardNumber: String,
            val expiredAt: String,
            val birthdate: String?,
            val businessNumber: String?,
            val twoDigitPassword: String,
        )
    }

    class RS(
        val payload: PaymentCardTemplate,
    ) : BaseModel()
}
