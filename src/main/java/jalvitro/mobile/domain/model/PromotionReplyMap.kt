/*
 * Groups a list of promotion replies, a list of promotions and one paging descriptor into a single
 * immutable value.
 */
package jalvitro.mobile.domain.model

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.template.PromotionReplyTemplate
import jalvitro.mobile.domain.model.template.PromotionTemplate

data class PromotionReplyMap(
    val promotionReplies: List<PromotionReplyTemplate>,
    val promotions: List<PromotionTemplate>,
    val pageable: PageableTemplate,
)
