// Stand-in for the melvotra payment SDK (not served here): the certification request built for
// a PG and the response a payment or certification answers.
package com.melvotra.sdk.data.sdk

/** The answer of a payment or certification; [success] is true only for a completed one. */
data class IamPortResponse(
    val success: Boolean? = false,
    val imp_uid: String? = null,
    val merchant_uid: String? = null,
    val error_msg: String? = null,
    val error_code: String? = null,
) {
    companion object {
        /** A cancelled (not paid, not certified) answer for [merchantUid]. */
        @JvmStatic
        fun cancelled(merchantUid: String?, message: String): IamPortResponse =
            IamPortResponse(success = false, merchant_uid = merchantUid, error_msg = message, error_code = "CANCELLED")
    }
}

/** What a certification asks for. */
data class IamPortCertification(
    val merchant_uid: String,
    val company: String,
    val pg: String,
)

/** The PG a certification goes through, with its merchant id. */
sealed class IamportCertifcatePg(val pgName: String, val merchantId: String) {
    class Danal(cpid: String) : IamportCertifcatePg("danal", cpid)
    class Inisis(mid: String) : IamportCertifcatePg("inisis", mid)

    fun makeIamportCertification(merchantUid: String, company: String): IamPortCertification =
        IamPortCertification(merchant_uid = merchantUid, company = company, pg = "$pgName.$merchantId")
}
