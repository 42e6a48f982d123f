/*
 * Groups four optional CardPadding values, one per side, each defaulting to null when not given.
 */
package jalvitro.mobile.domain.model.enums

data class CardPaddingModel(
    val top: CardPadding? = null,
    val start: CardPadding? = null,
    val bottom: CardPadding? = null,
    val end: CardPadding? = null,
)
