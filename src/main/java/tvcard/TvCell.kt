package tvcard

import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.TvTemplate

/**
 * One TV video cell (MultiLayoutBinding layout 3, card_home_yeoshin_tv): the video's [template]
 * (subject and tags) and its [image]. A tap hands the template to [onClick]. No evidence beyond
 * MultiLayoutBinding.
 */
class TvCell(
    val template: TvTemplate,
    val image: ImageTemplate? = template.videoThumbnailImage,
    val onClick: ((TvTemplate) -> Unit)? = null,
)
