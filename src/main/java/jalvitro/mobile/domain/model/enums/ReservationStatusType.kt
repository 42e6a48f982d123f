/*
 * Lists reservation statuses, each with a Gson wire name, a title resource and a description
 * resource. The companion splits them into the five in PROGRESS_STATUSES and the rest. Both checks
 * below read that one list, so canReservationStatus always returns the opposite of
 * isProgressStatus, null included. Adding a new in-progress status therefore means adding it to
 * PROGRESS_STATUSES, or both checks will class it as not in progress.
 */
package jalvitro.mobile.domain.model.enums

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.R

enum class ReservationStatusType : LocalizableEnum {
    @SerializedName("WAIT_CONFIRM")
    WAIT_CONFIRM {
        override val descriptionResId = R.string.reservation_type_wait_confirm_description
        override val stringResId = R.string.reservation_type_wait_confirm
    },

    @SerializedName("CONFIRM")
    CONFIRM {
        override val descriptionResId = R.string.reservation_type_confirm_description
        override val stringResId = R.string.reservation_type_confirm
    },

    @SerializedName("VISIT_EXPECTED_TODAY")
    VISIT_EXPECTED_TODAY {
        override val descriptionResId = R.string.reservation_type_visit_expected_today_description
        override val stringResId = R.string.reservation_type_visit_expected_today
    },

    @SerializedName("VISIT_DELAYED")
    VISIT_DELAYED {
        override val descriptionResId = R.string.reservation_type_visit_delayed_description
        override val stringResId = R.string.reservation_type_visit_delayed
    },

    @SerializedName("WAIT_VISIT_COMPLETE")
    WAIT_VISIT_COMPLETE {
        override val descriptionResId = R.string.reservation_type_wait_visit_complete_description
        override val stringResId = R.string.reservation_type_wait_visit_complete
    },

    @SerializedName("VISIT_COMPLETE")
    VISIT_COMPLETE {
        override val descriptionResId = R.string.reservation_type_visit_complete_description
        override val stringResId = R.string.reservation_type_visit_complete
    },

    @SerializedName("CANCEL")
    CANCEL {
        override val descriptionResId = R.string.reservation_type_cancel_description
        override val stringResId = R.string.reservation_type_cancel
    },

    @SerializedName("CANCEL_BY_HOSPITAL")
    CANCEL_BY_HOSPITAL {
        override val descriptionResId = R.string.reservation_type_cancel_by_hospital_description
        override val stringResId = R.string.reservation_type_cancel_by_hospital
    };

    companion object {
        /**
         * These are the in-progress statuses. VISIT_COMPLETE, CANCEL and CANCEL_BY_HOSPITAL are
         * the three left out.
         */
        val PROGRESS_STATUSES: List<ReservationStatusType> = listOf(
            WAIT_CONFIRM,
            CONFIRM,
            VISIT_EXPECTED_TODAY,
            VISIT_DELAYED,
            WAIT_VISIT_COMPLETE
        )

        /**
         * Returns true for null or for any status outside the progress list. For example,
         * VISIT_COMPLETE gives true, CONFIRM gives false and null gives true.
         */
        fun canReservationStatus(reservationStatusType: ReservationStatusType?): Boolean {
            return reservationStatusType == null || !PROGRESS_STATUSES.contains(reservationStatusType)
        }

        /**
         * The list holds no null, so a null status gives false, as does any finished or cancelled
         * one.
         */
        fun isProgressStatus(reservationStatusType: ReservationStatusType?): Boolean {
            return PROGRESS_STATUSES.contains(reservationStatusType)
        }
    }

}
