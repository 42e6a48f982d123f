/*
 * Pairs one SkinConditionType with an Int score, explanation text and a labelRes value.
 */
package jalvitro.mobile.domain.model.ui.brisavel

data class SkinConditionUiModel (
    val labelRes: Int,
    val score: Int,
    val explanation: String,
    val skinType: SkinConditionType
)
