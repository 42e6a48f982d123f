/*
 * Reply entry for a promotion, giving ReplyContent's shared fields plus promotionId to identify
 * the promotion replied to.
 */
package jalvitro.mobile.domain.model.ui.reply

import jalvitro.mobile.domain.model.template.ImageTemplate

data class PromotionReplyContent(
    override val id: Long,
    override val title: String,
    override val thumbnail: ImageTemplate?,
    override val ago: String,
    override val reply: String,
    val promotionId: Long
): ReplyContent
