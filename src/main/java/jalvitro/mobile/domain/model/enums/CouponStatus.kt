/*
 * Coupon statuses that Gson reads from the JSON strings AVAILABLE and UNAVAILABLE, each naming a
 * label resource for display.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class CouponStatus: LocalizableEnum {
    @SerializedName("AVAILABLE") AVAILABLE {
        override val stringResId: Int = R.string.reservation_coupon_status_available
    },
    @SerializedName("UNAVAILABLE") UNAVAILABLE {
        // UNAVAILABLE is labelled with the expired-status string.
        override val stringResId: Int = R.string.reservation_coupon_status_expired
    },
}
