/*
 * Closed set of three reply kinds, held by PromotionTemplate.replyType.
 */
package jalvitro.mobile.domain.model.template

enum class PromotionReplyType {
    ALL, PUBLIC, SECRET
}
