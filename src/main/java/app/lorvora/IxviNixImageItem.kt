/*
 * Models one image row in a carousel's image list, bound to the item_skin_log_image layout.
 * Equality and hash depend only on the image, so two rows for equal images count as the same item.
 */
package app.lorvora

import com.melvotra.sdk.BR
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNixImage

internal class IxviNixImageItem(image: IxviNixImage) : IxviNixModel() {

    val image: IxviNixImage = image

    override fun layoutId(): Int { return R.layout.item_skin_log_image }

    override fun bindingVariableId(): Int? { return BR.item }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxviNixImageItem) return false
        val c_ = other
        if (image != c_.image) return false
        return true
    }

    override fun hashCode(): Int { return image.hashCode() }

    override fun toString(): String { return "IxviNixImageItem(image=${image})" }

}
