package jalvitro.mobile.domain.model.review

import jalvitro.mobile.R
import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.enums.LocalizableEnum

// stringResId, descriptionResId 값은 문자열 리소스 ID이다.
enum class RejectReasonType : LocalizableEnum {

    /**
     * Gson matches the SerializedName string, not the constant name, so renaming a constant keeps
     * the wire value. A server string that matches no entry deserializes to null.
     */
    @SerializedName("IRRELEVANT_TREATMENT")
    IRRELEVANT_TREATMENT {
        // These resource IDs are fixed integer literals, so they point at the intended strings
        // only while the resource table assigns these same numbers.
        override val stringResId: Int = R.string.reject_reason_irrelevant_treatment
        override val descriptionResId: Int = R.string.reject_reason_irrelevant_treatment_description
    },

    @SerializedName("REDUPLICATION")
    REDUPLICATION {
        override val stringResId: Int = R.string.reject_reason_reduplication
        override val descriptionResId: Int = R.string.reject_reason_reduplication_description
    },

    @SerializedName("HOSPITAL_REQUEST")
    HOSPITAL_REQUEST {
        override val stringResId: Int = R.string.reject_reason_hospital_request
        override val descriptionResId: Int = R.string.reject_reason_hospital_request_description
    },

    // 사진 검증 반려 사유
    @SerializedName("PHOTO_REVIEW_IRRELEVANT_PHOTO")
    PHOTO_REVIEW_IRRELEVANT_PHOTO {
        // Moving entries changes ordinal and values() order but not the JSON mapping, which goes
        // by SerializedName.
        override val stringResId: Int = R.string.reject_reason_photo_review_irrelevant_photo
        override val descriptionResId: Int = R.string.reject_reason_photo_review_irrelevant_photo_description
    },

    @SerializedName("PHOTO_REVIEW_IRRELEVANT_CONTENTS")
    PHOTO_REVIEW_IRRELEVANT_CONTENTS {
        override val stringResId: Int = R.string.reject_reason_photo_review_irrelevant_contents
        override val descriptionResId: Int = R.string.reject_reason_photo_review_irrelevant_contents_description
    },

    @SerializedName("PHOTO_REVIEW_CAPTURED_PHOTO")
    PHOTO_REVIEW_CAPTURED_PHOTO {
        override val stringResId: Int = R.string.reject_reason_photo_review_captured_photo
        override val descriptionResId: Int = R.string.reject_reason_photo_review_captured_photo_description
    },

    @SerializedName("PHOTO_REVIEW_UNIDENTIFIED_PHOTO")
    PHOTO_REVIEW_UNIDENTIFIED_PHOTO {
        override val stringResId: Int = R.string.reject_reason_photo_review_unidentified_photo
        override val descriptionResId: Int = R.string.reject_reason_photo_review_unidentified_photo_description
    },

    // 영수증 검증 반려 사유
    @SerializedName("RECEIPT_REVIEW_APP_PAYMENT_REGISTER")
    RECEIPT_REVIEW_APP_PAYMENT_REGISTER {
        override val stringResId: Int = R.string.reject_reason_receipt_review_app_payment_register
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_app_payment_register_description
    },

    @SerializedName("RECEIPT_REVIEW_MISMATCH_HOSPITAL_NAME")
    RECEIPT_REVIEW_MISMATCH_HOSPITAL_NAME {
        override val stringResId: Int = R.string.reject_reason_receipt_review_mismatch_hospital_name
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_mismatch_hospital_name_description
    },

    @SerializedName("RECEIPT_REVIEW_MISMATCH_PAY_INFORMATION")
    RECEIPT_REVIEW_MISMATCH_PAY_INFORMATION {
        override val stringResId: Int = R.string.reject_reason_receipt_review_mismatch_pay_information
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_mismatch_pay_information_description
    },

    @SerializedName("RECEIPT_REVIEW_NO_RECEIPT")
    RECEIPT_REVIEW_NO_RECEIPT {
        override val stringResId: Int = R.string.reject_reason_receipt_review_no_receipt
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_no_receipt_description
    },

    @SerializedName("RECEIPT_REVIEW_MULTIPLE_RECEIPT")
    RECEIPT_REVIEW_MULTIPLE_RECEIPT {
        override val stringResId: Int = R.string.reject_reason_receipt_review_multiple_receipt
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_multiple_receipt_description
    },

    @SerializedName("RECEIPT_REVIEW_CAPTURED_RECEIPT")
    RECEIPT_REVIEW_CAPTURED_RECEIPT {
        override val stringResId: Int = R.string.reject_reason_receipt_review_captured_receipt
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_captured_receipt_description
    },

    @SerializedName("RECEIPT_REVIEW_RECEIPT_SAME_PAY_DAY")
    RECEIPT_REVIEW_RECEIPT_SAME_PAY_DAY {
        override val stringResId: Int = R.string.reject_reason_receipt_review_receipt_same_pay_day
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_receipt_same_pay_day_description
    },

    @SerializedName("RECEIPT_REVIEW_SIMPLE_RECEIPT")
    RECEIPT_REVIEW_SIMPLE_RECEIPT {
        override val stringResId: Int = R.string.reject_reason_receipt_review_simple_receipt
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_simple_receipt_description
    },

    /**
     * The ninety-day limit appears only in the name and its strings. No day count is held or
     * checked here.
     */
    @SerializedName("RECEIPT_REVIEW_EXCEED_NINETY_DAYS")
    RECEIPT_REVIEW_EXCEED_NINETY_DAYS {
        override val stringResId: Int = R.string.reject_reason_receipt_review_exceed_ninety_days
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_exceed_ninety_days_description
    },

    @SerializedName("RECEIPT_REVIEW_NOT_FOR_CUSTOMER")
    RECEIPT_REVIEW_NOT_FOR_CUSTOMER {
        override val stringResId: Int = R.string.reject_reason_receipt_review_not_for_customer
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_not_for_customer_description
    },

    @SerializedName("RECEIPT_REVIEW_UNIDENTIFIED_TREATMENT")
    RECEIPT_REVIEW_UNIDENTIFIED_TREATMENT {
        override val stringResId: Int = R.string.reject_reason_receipt_review_unidentified_treatment
        override val descriptionResId: Int = R.string.reject_reason_receipt_review_unidentified_treatment_description
    },

    @SerializedName("VIOLATION_OPERATE_POLICY")
    VIOLATION_OPERATE_POLICY {
        override val stringResId: Int = R.string.reject_reason_violation_operate_policy
        override val descriptionResId: Int = R.string.reject_reason_violation_operate_policy_description
    },

    /**
     * The two HOSPITAL_REQUEST_ entries are separate values. Nothing here ties them to
     * HOSPITAL_REQUEST, so a check for one never matches the others.
     */
    @SerializedName("HOSPITAL_REQUEST_FALSE_INFORMATION")
    HOSPITAL_REQUEST_FALSE_INFORMATION {
        override val stringResId: Int = R.string.reject_reason_hospital_request_false_information
        override val descriptionResId: Int = R.string.reject_reason_hospital_request_false_information_description
    },

    @SerializedName("HOSPITAL_REQUEST_EXAGGERATED_INFORMATION")
    HOSPITAL_REQUEST_EXAGGERATED_INFORMATION {
        override val stringResId: Int = R.string.reject_reason_hospital_request_exaggerated_information
        override val descriptionResId: Int = R.string.reject_reason_hospital_request_exaggerated_information_description
    },

    @SerializedName("ETC")
    ETC {
        // ETC uses one ID for both the title and the description, so both show the same text.
        override val stringResId: Int = R.string.message_title_r
        override val descriptionResId: Int = R.string.message_title_r
    },
}
