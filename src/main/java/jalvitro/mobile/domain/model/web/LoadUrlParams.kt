/*
 * Carries a URL to load plus optional display settings and flags, with helpers that split the
 * action buttons and append the imp and merchant result values to the URL.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.UriBackIcon
import jalvitro.mobile.domain.model.enums.UriColor

data class LoadUrlParams (
    val url: String,
    val title: String? = null,
    val imageTitle: String? = null,
    val color: UriColor? = null,
    val backIcon: UriBackIcon? = null,
    val actionButtons: String? = null,
    val screenName: String? = null,
    val clearHistory: Boolean? = false,
    val newPage: Boolean? = false,
    val imp_success: String? = null,
    val imp_uid: String? = null,
    val merchant_uid: String? = null,
    val error_msg: String? = null
) {

    /**
     * A null actionButtons yields null; "a,b" yields [a, b], and an empty string yields one empty
     * entry.
     */
    fun getActionButtons(): List<String>? {
        return actionButtons?.split(",")?.toList()
    }

    /**
     * Each pair is prefixed with "&" and no "?" is added; a null value becomes the text "null".
     */
    fun getAppendedIamportUrl(): String {
        return url + "&imp_success=" + imp_success +
                "&imp_uid=" + imp_uid + "&merchant_uid=" + merchant_uid + "&error_msg=" + error_msg
    }

    /**
     * error_msg is not checked here.
     */
    fun isIamportUrl(): Boolean {
        return !imp_success.isNullOrEmpty() && !imp_uid.isNullOrEmpty() && !merchant_uid.isNullOrEmpty()
    }

}
