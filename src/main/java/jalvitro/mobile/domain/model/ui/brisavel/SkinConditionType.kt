/*
 * Lists the six skin condition kinds that a SkinConditionUiModel can carry.
 */
package jalvitro.mobile.domain.model.ui.brisavel

enum class SkinConditionType(){
    WRINKLES, ELASTICITY, SKIN_TONE, SKIN_TEXTURE, PORES, FRECKLES
}
