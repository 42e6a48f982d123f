/*
 * Holds the coupon response, whose payload field Gson fills from the JSON key named payload.
 */
package jalvitro.mobile.domain.model.my

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.domain.model.BaseModel
import jalvitro.mobile.domain.model.PayloadCouponMap

object Coupons {

    class RS(
        @SerializedName("payload")
        var payload: PayloadCouponMap
    ): BaseModel()
}
