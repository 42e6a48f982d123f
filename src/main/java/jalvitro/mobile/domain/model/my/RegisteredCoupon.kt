/*
 * Pairs the coupon registration request, which sends a code as "code", with a response wrapping a
 * PayloadCoupon under "payload".
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadCoupon

object RegisteredCoupon {
    // REQ
    class RQ(
        @SerializedName("code")
        val code: String
    )

    class RS(
        @SerializedName("payload")
        var payload: PayloadCoupon
    ) : BaseModel()
}
