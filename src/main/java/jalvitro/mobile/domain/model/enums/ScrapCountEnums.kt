/*
 * Lists the content kinds whose scraps are counted, each with a JSON name and a display string.
 * The companion returns them in a fixed order.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class ScrapCountEnums : LocalizableEnum {
    /**
     * The JSON name EVENT differs from the constant name, so Gson reads "EVENT" into SALES_EVENT.
     * Likewise, "REVIEW" maps to TREATMENT_REVIEW.
     */
    @SerializedName("EVENT")
    SALES_EVENT {
        override val stringResId: Int
            get() = R.string.temp_sales_event
    },

    @SerializedName("REVIEW")
    TREATMENT_REVIEW {
        override val stringResId: Int
            get() = R.string.temp_another_treatment_review
    },

    @SerializedName("HOSPITAL")
    HOSPITAL {
        override val stringResId: Int
            get() = R.string.temp_hospital_plural
    },

    @SerializedName("TV")
    TV {
        override val stringResId: Int
            get() = R.string.temp_tv
    };

    companion object {
        /**
         * This order matches the indexes in ScrapTabType: event 0, review 1, hospital 2 and TV 3.
         */
        fun makeAllScrapEnums(): List<ScrapCountEnums> {
            return listOf(SALES_EVENT, TREATMENT_REVIEW, HOSPITAL, TV)
        }
    }
}
