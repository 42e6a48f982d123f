/*
 * Models one skin log row that holds the log, a list manager for its images, a top padding and a
 * click reference. It also serves as an IxviNixCard, whose log, padding and onClick read those
 * fields. The layout and binding variable select the carousel cell.
 */
package app.lorvora

import app.list.DiffListManager
import app.lorvora.HashCombiner.combine
import app.lorvora.HashCombiner as LongHashHelper
import app.explore.CallbackAdapter as ItemClickReference
import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix

internal class IxviNixCarouselItem(
    ixviNix: IxviNix,
    images: DiffListManager,
    topPadding: CardPadding,
    onCarouselClick: ItemClickReference
) : IxviNixModel(), skinlogcard.IxviNixCard {

    val ixviNix: IxviNix = ixviNix

    override val images: DiffListManager = images

    val topPadding: CardPadding = topPadding

    val onCarouselClick: ItemClickReference = onCarouselClick

    /** As the skin log card its layout binds (MultiLayoutBinding layout 12). */
    override val log: IxviNix get() = ixviNix
    override val padding: CardPadding get() = topPadding
    /**
     * The getter builds a new lambda on each read, and that lambda passes its argument, null
     * included, to onCarouselClick.
     */
    override val onClick: (IxviNix?) -> Unit get() = { onCarouselClick(it) }

    override fun layoutId(): Int { return R.layout.cell_skin_log_image_carousel }

    override fun bindingVariableId(): Int? { return BR.item }

    /**
     * Two rows are equal only when the log, the image list, the padding and the click reference
     * all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxviNixCarouselItem) return false
        val b_ = other
        val a = b_.ixviNix
        if (!ixviNix.equals(a)) return false
        if (!images.equals(b_.images)) return false
        if (topPadding != b_.topPadding) return false
        if (!onCarouselClick.equals(b_.onCarouselClick)) return false
        return true
    }

    /**
     * Built from the same four fields that equals compares: the log's hash times 31 is folded with
     * the images and then the padding through combine, and the click reference's hash is added
     * last.
     */
    override fun hashCode(): Int {
        val i = ixviNix.hashCode() * 31
        val d = LongHashHelper.combine(images, i, 31)
        val e1 = combine(topPadding, d, 31)
        return onCarouselClick.hashCode() + e1
    }

    override fun toString(): String {
        return "IxviNixImageCarousel(ixviNix=${ixviNix}, images=${images}, topPadding=${this.topPadding}, onCarouselClick=${onCarouselClick})"
    }

}
