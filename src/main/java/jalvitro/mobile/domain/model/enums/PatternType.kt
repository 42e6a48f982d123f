/*
 * Pattern kinds, each giving a label resource through LocalizableEnum. REVIEW and UNKNOWN return
 * the companion's UNAVAILABLE value instead of a resource, and PROMOTION_CUSTOM_FORMAT returns 0.
 * For these three, resourceIdToString falls back to NOT FOUND.
 */
package jalvitro.mobile.domain.model.enums

import jalvitro.mobile.R

enum class PatternType : LocalizableEnum {
    REVIEW {
        override val stringResId: Int
            get() = PatternType.UNAVAILABLE
    },
    TV {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_TV
    },
    HOSPITAL {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_HOSPITAL
    },
    EVENT {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_EVENT
    },
    PROMOTION {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_PROMOTION
    },
    PROMOTION_NONLOGIN {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_PROMOTION_NONLOGIN
    },
    PROMOTION_CUSTOM_FORMAT {
        override val stringResId: Int
            get() = 0
    },
    DOCTOR {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_DOCTOR
    },
    /** A profile page (ActionCallback gives its title bar the customer-service icon). */
    PROFILE {
        override val stringResId: Int
            get() = R.string.PATTERN_TYPE_PROFILE
    },
    UNKNOWN {
        override val stringResId: Int
            get() = UNAVAILABLE
    }
    ;

   companion object {
        /**
         * Shared no-label value returned by REVIEW and UNKNOWN.
         */
        const val UNAVAILABLE = -1

        /**
         * True only for PROMOTION, PROMOTION_NONLOGIN and PROMOTION_CUSTOM_FORMAT. A new list is
         * built on each call.
         */
        fun isPromotionType(type: PatternType) = listOf(PROMOTION, PROMOTION_NONLOGIN, PROMOTION_CUSTOM_FORMAT).contains(type)
    }
}
