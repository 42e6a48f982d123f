/*
 * Lists the reasons a reservation can be cancelled. Gson ties each reason to a fixed JSON string,
 * and each one overrides stringResId to name its display text.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class ReservationCancelType : LocalizableEnum {
    /**
     * The JSON name equals the constant name, but the annotation keeps the wire value fixed if the
     * constant is ever renamed.
     */
    @SerializedName("REQUIRED_BY_MEMBER")
    REQUIRED_BY_MEMBER {
        override val stringResId = R.string.cancel_reservation_reason_by_patient_convenience
    },

    @SerializedName("REQUIRED_BY_HOSPITAL")
    REQUIRED_BY_HOSPITAL {
        override val stringResId = R.string.cancel_reservation_reason_by_hospital_convenience
    },

    @SerializedName("NO_SHOW")
    NO_SHOW {
        override val stringResId = R.string.cancel_reservation_reason_no_show
    },

    @SerializedName("UNTREATED")
    UNTREATED {
        override val stringResId = R.string.cancel_reservation_reason_unreceived
    },

    @SerializedName("UNAVAILABLE_TREAT_ON_DAY")
    UNAVAILABLE_TREAT_ON_DAY {
        override val stringResId = R.string.cancel_reservation_reason_impossible_day_procedure
    },
    @SerializedName("UNAVOIDABLE_CIRCUMSTANCE")
    UNAVOIDABLE_CIRCUMSTANCE {
        override val stringResId = R.string.cancel_reservation_reason_unavoidable_situation
    },

    @SerializedName("AUTO_CANCEL")
    AUTO_CANCEL {
        override val stringResId = R.string.cancel_reservation_reason_auto_canceled
    },

    @SerializedName("CANCEL_WAIT_CONFIRM_BY_MEMBER")
    CANCEL_WAIT_CONFIRM_BY_MEMBER {
        override val stringResId = R.string.cancel_reservation_reason_cancel_wait_confirm_ny_member
    },

    @SerializedName("ETC")
    ETC {
        override val stringResId = R.string.cancel_reservation_reason_etc
    }

}
