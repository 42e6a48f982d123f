/*
 * Holds first- and second-level category strings plus a treatment name, all nullable with null
 * defaults.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

import androidx.annotation.Keep

@Keep
data class CommonCategoryProperty(
    val category1st: String? = null,
    val category2nd: String? = null,
    val treatmentName: String? = null
) : AttributionProperty
