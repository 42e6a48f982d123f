/*
 * ReplyContent implementation that adds a promotionId; thumbnail is the only nullable field.
 */
package jalvitro.mobile.domain.model.my

import jalvitro.mobile.domain.model.template.ImageTemplate
data class PromotionReplyContent(
    override val id: Long,
    override val title: String,
    override val thumbnail: ImageTemplate?,
    override val ago: String,
    override val reply: String,
    val promotionId: Long,
) : ReplyContent
