/*
 * Carries notification consent flags as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty
import androidx.annotation.Keep

/**
 * Each flag defaults to null, so a caller fills in only the channels it knows.
 */
@Keep
data class CommonNotiProperty(
    val devicePush: Boolean? = null,
    val servicePush: Boolean? = null,
    val marketingAppPush: Boolean? = null,
    val nightPush: Boolean? = null,
    val marketingSms: Boolean? = null,
    val marketingEmail: Boolean? = null,
) : AttributionProperty
