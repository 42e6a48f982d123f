/*
 * Groups seven skin scores, one per measured attribute plus an overall comprehensive analysis.
 */
package jalvitro.mobile.domain.model.template

data class SkinConditionsTemplate(
    val wrinkles: SkinScoreTemplate,
    val elasticity: SkinScoreTemplate,
    val skinTexture: SkinScoreTemplate,
    val skinTone: SkinScoreTemplate,
    val pores: SkinScoreTemplate,
    val freckles: SkinScoreTemplate,
    val comprehensiveAnalysis: SkinScoreTemplate,
)
