package skinlogcard

import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix

/**
 * A skin log card with its image carousel (MultiLayoutBinding layout 12): the [log] (date and
 * hospital), its [images] and the card's [padding]. A tap hands the log to [onClick]. The timeline's
 * skin-log rows (app.lorvora.IxviNixCarouselItem) are these cards.
 */
interface IxviNixCard {
    val log: IxviNix?
    val images: DiffListManager?
    val padding: CardPadding?
    val onClick: (IxviNix?) -> Unit
}
