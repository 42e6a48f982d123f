/*
 * Pairs a card request, holding the card details and a type string, with a response that reads a
 * PaymentCardTemplate from the JSON "payload" key.
 */
package jalvitro.mobile.domain.model.payments

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.template.PaymentCardTemplate
object Card {
    class RQ(val card: CardInfo, val type: String) {
        /**
         * birthdate and businessNumber may be null, while the other three fields must be given.
         */
        data class CardInfo(val cardNumber: String,
                            val expiredAt: String,
                            val birthdate: String?,
                            val businessNumber: String?,
                            val twoDigitPassword: String)
    }

    class RS(
        @SerializedName("payload")
        var payload: PaymentCardTemplate
    ) : BaseModel()
}
