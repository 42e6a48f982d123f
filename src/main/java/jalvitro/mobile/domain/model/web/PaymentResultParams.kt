/*
 * Holds a payment type, a URL and result values, and can rebuild the URL with those values
 * appended.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.PaymentType

data class PaymentResultParams (
    val type: PaymentType?,
    val url: String,
    val imp_success: String?,
    val imp_uid: String?,
    val merchant_uid: String?,
    val error_msg: String?
) {

    /**
     * Every pair gets a "&" prefix and no "?"; null fields become the text "null".
     */
    fun getAppendedUrl(): String {
        return url + "&imp_success=" + imp_success +
                "&imp_uid=" + imp_uid + "&merchant_uid=" + merchant_uid + "&error_msg=" + error_msg
    }

}
