/*
 * Immutable promotion record combining PromotionType, PromotionReplyType and a required
 * ImageTemplate.
 */
package jalvitro.mobile.domain.model.template

/**
 * Period bounds stay unparsed strings.
 */
data class PromotionTemplate(
    val id: Long,
    val title: String,
    val type: PromotionType,
    val content: String,
    val startAt: String,
    val entAt: String,
    val reply: Boolean,
    val replyType: PromotionReplyType,
    val image: ImageTemplate,
)
