package banner

import app.ui.layout.ImpressionTrackable
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties
import jalvitro.mobile.domain.model.template.BannerTemplate

/**
 * A banner shown on screen, as an impression the home tracker logs: the banner's own attribution
 * keys with its banner property.
 */
data class BannerTemplateItem(val template: BannerTemplate) : ImpressionTrackable {

    override val attributionKeys: AttributionKeys?
        get() = template.attributionKeys

    override val impressionProperty: AttributionProperties
        get() = template.convertAttributeProperty()
}
