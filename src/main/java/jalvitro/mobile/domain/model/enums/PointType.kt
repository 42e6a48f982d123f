/*
 * Reward point history kinds. Gson reads each one from the uppercase JSON string in its
 * SerializedName, and each constant stores its label resource in an initialized stringResId.
 * Labels then resolve to text through resourceIdToString.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class PointType : LocalizableEnum {
    @SerializedName("REWARD") REWARD {
        override val stringResId: Int = R.string.reward_point_status_reward
    },
    @SerializedName("USE") USE {
        override val stringResId: Int = R.string.reward_point_status_use
    },
    @SerializedName("DEDUCT") DEDUCT {
        override val stringResId: Int = R.string.reward_point_status_deduct
    },
    @SerializedName("PERISH") PERISH {
        override val stringResId: Int = R.string.reward_point_status_perish
    },
    @SerializedName("REFUND") REFUND {
        override val stringResId: Int = R.string.reward_point_status_refund
    },
    /**
     * A new constant needs both a SerializedName matching its JSON string and a stringResId,
     * because LocalizableEnum gives no default label.
     */
    @SerializedName("RESTRICT") RESTRICT {
        override val stringResId: Int = R.string.reward_point_status_restrict
    }
}
