/*
 * Maps review approval status strings to localized title and description resources; Gson reads the
 * JSON names, and findByStatus looks a constant up by name.
 */
package jalvitro.mobile.domain.model.review

import com.google.gson.annotations.SerializedName

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.LocalizableEnum

enum class ApproveStatusType : LocalizableEnum {

    @SerializedName("PENDING")
    PENDING {
        override val stringResId: Int = R.string.approve_status_title_pending

        override val descriptionResId: Int = R.string.approve_status_pending_description
    },
    @SerializedName("APPROVED")
    APPROVED {
        override val stringResId: Int = R.string.approve_status_title_approved
    },
    @SerializedName("PAUSED")
    PAUSED {
        override val stringResId: Int = R.string.approve_status_title_paused

        override val descriptionResId: Int = R.string.approve_status_paused_description
    },
    @SerializedName("HIDDEN")
    HIDDEN {
        override val stringResId: Int = R.string.approve_status_title_hidden

        override val descriptionResId: Int = R.string.approve_status_hidden_description
    };

    companion object {
        /**
         * Matches the constant name exactly, so null, lowercase or unknown input returns null;
         * "PAUSED" gives PAUSED but "paused" gives null.
         */
        fun findByStatus(status: String?): ApproveStatusType? =
            ApproveStatusType.values().find { it.name == status }
    }
}
