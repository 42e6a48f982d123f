/*
 * Holds the three reservation tabs, each with a Gson name and a display string. The companion
 * lists the tabs in order and maps a tab index back to its type.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class ReservationStatusTabType : LocalizableEnum {
    @SerializedName("PROGRESS")
    PROGRESS {
        override val stringResId = R.string.progress_plural
    },

    @SerializedName("COMPLETE")
    COMPLETE {
        override val stringResId = R.string.complete_plural
    },

    @SerializedName("CANCEL")
    CANCEL {
        override val stringResId = R.string.cancel_plural
    };

    companion object {

        /**
         * The order matches getTabIndexStatus, so element i of this list is the status for tab i.
         */
        fun makeAllStatuses(): List<ReservationStatusTabType> {
            return listOf(PROGRESS, COMPLETE, CANCEL)
        }

        /**
         * Any index other than 0 or 1, including negatives or 7, falls through to CANCEL, so no
         * index throws.
         */
        fun getTabIndexStatus(index: Int): ReservationStatusTabType {
            return when (index) {
                0 -> {
                    PROGRESS
                }

                1 -> {
                    COMPLETE
                }

                else -> {
                    CANCEL
                }
            }
        }
    }


}
