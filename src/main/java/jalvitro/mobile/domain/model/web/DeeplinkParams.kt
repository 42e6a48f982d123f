/*
 * Keeps a deep link's parameters as raw nullable strings and converts each one on demand into a
 * typed value, with -1 or null standing for missing data.
 */
package jalvitro.mobile.domain.model.web

import android.text.TextUtils
import jalvitro.mobile.domain.model.enums.OrderPaymentType
import jalvitro.mobile.domain.model.ui.location.LocationModel

data class DeeplinkParams(
    private val type: String?,
    val id: String? = null,
    val code: String? = null,
    val query: String? = null,
    val url: String? = null,
    val parentId: String? = null,
    val ticketId: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val paymentType: String? = null,
    val from: String? = null
) {
    var extraParams: HashMap<String, String>? = null

    /**
     * Only null maps to -1; an empty or non-numeric string throws NumberFormatException.
     */
    fun getId(): Long = id?.toLong() ?: -1L
    fun getParentId(): Long = parentId?.toLong() ?: -1L
    fun getPaymentType(): OrderPaymentType? {
        return OrderPaymentType.findPaymentType(paymentType)
    }
    /**
     * "123" yields 123, while "12a" or an empty string yields null; all-digit values beyond the
     * Long range throw.
     */
    fun getTicketId(): Long? {
        return ticketId?.let {
            if(it.isNotEmpty() && TextUtils.isDigitsOnly(ticketId))
                it.toLong()
            else
                null
        }
    }

    /**
     * Both values must be non-empty, and a value that is not a number throws.
     */
    fun getLocationModel(): LocationModel? {
        return if (latitude?.isNotEmpty() == true && longitude?.isNotEmpty() == true) {
            LocationModel(latitude.toDouble(), longitude.toDouble())
        } else {
            null
        }
    }

    /**
     * Upper-cased, so "home" and "Home" both give "HOME".
     */
    fun getType(): String? {
        return type?.uppercase()
    }

    fun hasCode(): Boolean {
        return code != null && code.isNotEmpty()
    }

    fun hasId(): Boolean {
        return (id?.length ?: 0) > 0
    }

    fun hasQuery(): Boolean {
        return (query != null) && (query.isNotEmpty())
    }

    fun hasType(): Boolean {
        return (type?.length ?: 0) > 0
    }

    /**
     * Reflects over every member, so function names such as copy and toString appear beside
     * property names.
     */
    fun toKeyArray(): List<String> {
        return DeeplinkParams::class.members.map { it.name }.toList()
    }

}
