/*
 * Wraps one required sticker id string as an attribution property.
 */
package jalvitro.mobile.domain.attribution

import jalvitro.mobile.domain.attribution.AttributionProperties as AttributionProperty

data class PhotoEditorStickerProperty(
    val stickerId: String
) : AttributionProperty
