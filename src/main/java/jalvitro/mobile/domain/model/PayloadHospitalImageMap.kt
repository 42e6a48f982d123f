/*
 * Groups a hospital's image templates: logo, thumbnail and premium thumbnail singly plus a list of
 * further images, each of which may be null.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.ImageTemplate

data class PayloadHospitalImageMap(
    val hospitalLogoImage: ImageTemplate?,
    val hospitalThumbnailImage: ImageTemplate?,
    val hospitalPremiumThumbnailImage: ImageTemplate?,
    val hospitalImages: List<ImageTemplate>?
)
