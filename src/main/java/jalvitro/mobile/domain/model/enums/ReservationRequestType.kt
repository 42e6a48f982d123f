/*
 * Holds the request options offered when making a reservation. Each option carries a checkbox
 * drawable, a display string resource and a memo, and the companion hands them out as one ordered
 * list.
 */
package jalvitro.mobile.domain.model.enums

import jalvitro.mobile.R

/**
 * memo is a var on a single shared enum constant, so text written to it by one caller is seen by
 * every holder of that constant until overwritten.
 */
enum class ReservationRequestType(
    val drawableResource: Int, var memo: String
) : LocalizableEnum {
    CONSULT_BEFORE_TREATMENT(R.drawable.checkbox_consult_before_treatment, "") {
        // The getter returns the same resource id on every read, so it behaves like the plain
        // overrides in the other enums.
        override val stringResId: Int
            get() = R.string.desired_request_type_hospital_consult_before_treatment
    },
    TREATMENT_WITHOUT_CONSULT(R.drawable.checkbox_treatment_without_consult, "") {
        override val stringResId: Int
            get() = R.string.desired_request_type_treatment_without_consult
    },
    HAD_SAME_TREATMENT_BEFORE(R.drawable.checkbox_had_same_treatment_before, "") {
        override val stringResId: Int
            get() = R.string.desired_request_type_had_same_treatment_before
    },
    ETC(R.drawable.checkbox_etc, "") {
        override val stringResId: Int
            get() = R.string.desired_request_type_etc
    };

    companion object {
        /**
         * Returns the four options in declaration order. A new constant appears in this list only
         * if it is added here by hand.
         */
        fun makeReservationRequestList(): List<ReservationRequestType> {
            return listOf(
                CONSULT_BEFORE_TREATMENT,
                TREATMENT_WITHOUT_CONSULT,
                HAD_SAME_TREATMENT_BEFORE,
                ETC
            )
        }
    }
}
