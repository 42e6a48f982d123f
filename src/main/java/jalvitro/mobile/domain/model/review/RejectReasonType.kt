/*
 * Lists the reasons a submitted review can be rejected, each constant tying a server string to two
 * Android string resource IDs through the LocalizableEnum contract. Gson picks the constant from
 * JSON by its @SerializedName value, which here always equals the constant's own name. Callers
 * then resolve stringResId for the reason's name and descriptionResId for its description. The
 * constants fall into general, photo-check, receipt-check, policy and hospital-request groups,
 * with ETC last as the catch-all.
 */
package jalvitro.mobile.domain.model.review

import com.google.gson.annotations.SerializedName
import jalvitro.mobile.domain.model.enums.LocalizableEnum

// stringResId, descriptionResId 값은 문자열 리소스 ID이다.
enum class RejectReasonType : LocalizableEnum {

    /**
     * The annotation value must match the server's string exactly. Gson does not fall back to ETC
     * for a string with no matching constant; it leaves the field null, so code reading a
     * deserialized reason has to handle null.
     */
    @SerializedName("IRRELEVANT_TREATMENT")
    IRRELEVANT_TREATMENT {
        // Both IDs are plain integer literals rather than R.string references, so each one
        // resolves to the intended text only while the resource table assigns these same numbers.
        override val stringResId: Int = 2132018811
        override val descriptionResId: Int = 2132018812
    },

    @SerializedName("REDUPLICATION")
    REDUPLICATION {
        override val stringResId: Int = 2132018843
        override val descriptionResId: Int = 2132018844
    },

    @SerializedName("HOSPITAL_REQUEST")
    HOSPITAL_REQUEST {
        override val stringResId: Int = 2132018805
        override val descriptionResId: Int = 2132018810
    },

    // 사진 검증 반려 사유
    @SerializedName("PHOTO_REVIEW_IRRELEVANT_PHOTO")
    PHOTO_REVIEW_IRRELEVANT_PHOTO {
        // Photo-check reasons start here. Each constant overrides both properties with its own
        // pair, so adding a reason means supplying two resources.
        override val stringResId: Int = 2132018817
        override val descriptionResId: Int = 2132018818
    },

    @SerializedName("PHOTO_REVIEW_IRRELEVANT_CONTENTS")
    PHOTO_REVIEW_IRRELEVANT_CONTENTS {
        override val stringResId: Int = 2132018815
        override val descriptionResId: Int = 2132018816
    },

    @SerializedName("PHOTO_REVIEW_CAPTURED_PHOTO")
    PHOTO_REVIEW_CAPTURED_PHOTO {
        override val stringResId: Int = 2132018813
        override val descriptionResId: Int = 2132018814
    },

    @SerializedName("PHOTO_REVIEW_UNIDENTIFIED_PHOTO")
    PHOTO_REVIEW_UNIDENTIFIED_PHOTO {
        override val stringResId: Int = 2132018819
        override val descriptionResId: Int = 2132018820
    },

    // 영수증 검증 반려 사유
    @SerializedName("RECEIPT_REVIEW_APP_PAYMENT_REGISTER")
    RECEIPT_REVIEW_APP_PAYMENT_REGISTER {
        // Receipt-check reasons start here. The wire value comes from the annotation, not the enum
        // name, so renaming a constant alone leaves the JSON mapping unchanged.
        override val stringResId: Int = 2132018821
        override val descriptionResId: Int = 2132018822
    },

    @SerializedName("RECEIPT_REVIEW_MISMATCH_HOSPITAL_NAME")
    RECEIPT_REVIEW_MISMATCH_HOSPITAL_NAME {
        override val stringResId: Int = 2132018827
        override val descriptionResId: Int = 2132018828
    },

    @SerializedName("RECEIPT_REVIEW_MISMATCH_PAY_INFORMATION")
    RECEIPT_REVIEW_MISMATCH_PAY_INFORMATION {
        override val stringResId: Int = 2132018829
        override val descriptionResId: Int = 2132018830
    },

    @SerializedName("RECEIPT_REVIEW_NO_RECEIPT")
    RECEIPT_REVIEW_NO_RECEIPT {
        override val stringResId: Int = 2132018833
        override val descriptionResId: Int = 2132018834
    },

    @SerializedName("RECEIPT_REVIEW_MULTIPLE_RECEIPT")
    RECEIPT_REVIEW_MULTIPLE_RECEIPT {
        override val stringResId: Int = 2132018831
        override val descriptionResId: Int = 2132018832
    },

    @SerializedName("RECEIPT_REVIEW_CAPTURED_RECEIPT")
    RECEIPT_REVIEW_CAPTURED_RECEIPT {
        override val stringResId: Int = 2132018823
        override val descriptionResId: Int = 2132018824
    },

    @SerializedName("RECEIPT_REVIEW_RECEIPT_SAME_PAY_DAY")
    RECEIPT_REVIEW_RECEIPT_SAME_PAY_DAY {
        override val stringResId: Int = 2132018837
        override val descriptionResId: Int = 2132018838
    },

    @SerializedName("RECEIPT_REVIEW_SIMPLE_RECEIPT")
    RECEIPT_REVIEW_SIMPLE_RECEIPT {
        override val stringResId: Int = 2132018839
        override val descriptionResId: Int = 2132018840
    },

    @SerializedName("RECEIPT_REVIEW_EXCEED_NINETY_DAYS")
    RECEIPT_REVIEW_EXCEED_NINETY_DAYS {
        override val stringResId: Int = 2132018825
        override val descriptionResId: Int = 2132018826
    },

    @SerializedName("RECEIPT_REVIEW_NOT_FOR_CUSTOMER")
    RECEIPT_REVIEW_NOT_FOR_CUSTOMER {
        override val stringResId: Int = 2132018835
        override val descriptionResId: Int = 2132018836
    },

    @SerializedName("RECEIPT_REVIEW_UNIDENTIFIED_TREATMENT")
    RECEIPT_REVIEW_UNIDENTIFIED_TREATMENT {
        override val stringResId: Int = 2132018841
        override val descriptionResId: Int = 2132018842
    },

    @SerializedName("VIOLATION_OPERATE_POLICY")
    VIOLATION_OPERATE_POLICY {
        override val stringResId: Int = 2132018845
        override val descriptionResId: Int = 2132018846
    },

    /**
     * This subtype is a separate constant from HOSPITAL_REQUEST despite the shared prefix, so a
     * `when` branch or equality check on HOSPITAL_REQUEST does not match it.
     */
    @SerializedName("HOSPITAL_REQUEST_FALSE_INFORMATION")
    HOSPITAL_REQUEST_FALSE_INFORMATION {
        override val stringResId: Int = 2132018808
        override val descriptionResId: Int = 2132018809
    },

    @SerializedName("HOSPITAL_REQUEST_EXAGGERATED_INFORMATION")
    HOSPITAL_REQUEST_EXAGGERATED_INFORMATION {
        override val stringResId: Int = 2132018806
        override val descriptionResId: Int = 2132018807
    },

    @SerializedName("ETC")
    ETC {
        // ETC passes the same resource ID to both properties, so its name and its description show
        // identical text.
        override val stringResId: Int = 2132017805
        override val descriptionResId: Int = 2132017805
    },
}
