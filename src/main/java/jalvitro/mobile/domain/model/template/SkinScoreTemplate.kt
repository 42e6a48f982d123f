/*
 * Pairs an integer score with an explanation that may be null.
 */
package jalvitro.mobile.domain.model.template

data class SkinScoreTemplate (
    val score: Int,
    val explanation: String?
)
