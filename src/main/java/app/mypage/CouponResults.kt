package app.mypage

import androidx.lifecycle.MutableLiveData
import app.my.card.MyCouponCell
import jalvitro.mobile.domain.model.enums.CouponStatus
import jalvitro.mobile.domain.model.ui.my.CouponContent
import jalvitro.mobile.ui.screen.my.ApiResult

/** The coupon cell the coupon lists show. */
typealias MyCouponCard = MyCouponCell

/**
 * One coupon as the coupon use cases deliver it. [state] is "AVAILABLE" for usable coupons and
 * "EXPIRED" for UNAVAILABLE ones (the status the app labels as expired).
 */
data class MyCoupon(val content: CouponContent) {
    val state: String
        get() = when (content.coupon.status) {
            CouponStatus.AVAILABLE -> "AVAILABLE"
            CouponStatus.UNAVAILABLE -> "EXPIRED"
        }

    fun toUiModel(): MyCouponCard = MyCouponCell(content)
}

/**
 * The result of one coupon load as the coupon screen observes it: [load] marks the request as
 * running, then the caller fills [items] and [refresh] publishes them (Empty when there are none).
 */
class CouponResultHolder : MutableLiveData<ApiResult>(ApiResult.Empty) {
    val items: ArrayList<Any> = ArrayList()

    fun load() {
        value = ApiResult.Loading
    }

    fun refresh() {
        value = if (items.isEmpty()) ApiResult.Empty else ApiResult.Success(items.toList())
    }
}
