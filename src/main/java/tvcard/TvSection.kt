package tvcard

import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPaddingModel

/**
 * A TV carousel section (MultiLayoutBinding layout 4, card_home_yeoshin_tv_carousel): [title],
 * its [items] and the card's [padding]; the more button runs [onMoreClick]. No evidence beyond
 * MultiLayoutBinding.
 */
class TvSection(
    val title: String?,
    val items: DiffListManager?,
    val padding: CardPaddingModel?,
    val onMoreClick: (() -> Unit)? = null,
)
