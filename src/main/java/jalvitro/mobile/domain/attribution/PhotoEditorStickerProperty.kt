package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * stickerId has no default, so every instance must carry one.
 */
data class PhotoEditorStickerProperty(
    val stickerId: String
) : AttributionProperty
