package jalvitro.mobile.domain.model.network.terms

import com.google.gson.annotations.SerializedName

/**
 * 동의항목 type
 *
 * @property MARKETING_AD      마케팅 광고성 수신
 * @property FACE_ANALYSIS     얼굴 분석
 */
enum class AgreementTermsType {
    /**
     * Gson reads and writes this exact string, so renaming the constant leaves the JSON value
     * unchanged.
     */
    @SerializedName("MARKETING_AD")
    MARKETING_AD,

    @SerializedName("FACE_ANALYSIS")
    FACE_ANALYSIS
}
