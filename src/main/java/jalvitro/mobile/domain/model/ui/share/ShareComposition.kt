/*
 * Bundles share text and a URL with an optional attribution key and property for a single share.
 */
package jalvitro.mobile.domain.model.ui.share

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ShareWebProperty

data class ShareComposition(
    val shareText: String,
    val url: String,
    val attributionKey: AttributionKeys?,
    val attributionProperty: ShareWebProperty?,
)
