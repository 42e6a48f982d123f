/*
 * Pairs an optional blocked user ID with an optional abuse report reason, and both default to
 * null.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

import androidx.annotation.Keep

@Keep
data class CommonContentProperty(
    val blockedUserId: Long? = null,
    val abuseReportReason: String? = null
) : AttributionProperty
