package ixvinix.epoxy

import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import reservation.UiEventHandler

/**
 * imageCountText is computed once at construction and, being declared in the body, is left out of
 * equals.
 */
data class CurrentFrayCell(
    val ixviNix: IxviNix,
    val onClickDetailFray: UiEventHandler,
) : BindableItem {

    // Empty for a single image, the count for 2 to 99 images, "99+" otherwise
    val imageCountText: String = when (ixviNix.images.size) {
        // For example, 5 images give "5" and 120 give "99+".
        1 -> ""
        in 2..99 -> "${ixviNix.images.size}"
        else -> "99+"
    }

    /** The image-count badge text as the cell binding reads it (hidden when empty). */
    val description: String get() = imageCountText

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.cell_current_fray

    override fun requireExecutePendingBindings(): Boolean = false
}
