package jalvitro.mobile.domain.attribution

import analytics.AttributionProperty

/**
 * tabClick is required, with no default and no null form.
 */
data class PhotoEditorTabProperty(
    val tabClick: String
) : AttributionProperty
