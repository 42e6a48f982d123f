/*
 * Closed set of two promotion kinds, held by PromotionTemplate.type.
 */
package jalvitro.mobile.domain.model.template

enum class PromotionType {
    EDITOR, LINK
}
