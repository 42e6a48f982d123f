package Jb

import binding.BindableItem
import jalvitro.mobile.R

/**
 * A shape colour of the design-system colour screen (DeveloperDsColorViewModel's icon, check and
 * shape lists): the colour [colorId] on [backgroundId], drawn as a check mark when [isCheck] (the
 * check list) and as a filled swatch otherwise; shown by cell_foundation_color_small.
 */
data class ColorCheckCell(
    val backgroundId: Int,
    val colorId: Int,
    val isCheck: Boolean,
) : BindableItem {
    override fun getModelId(): Long = backgroundId.toLong() * 31 + colorId

    override fun layoutId(): Int = R.layout.cell_foundation_color_small

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
