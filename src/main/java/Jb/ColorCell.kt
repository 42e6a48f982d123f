package Jb

import binding.BindableItem
import jalvitro.mobile.R

/**
 * A colour of the design-system colour screen (DeveloperDsColorViewModel's text and border lists):
 * the colour [colorId] on its intended background [backgroundId], shown by cell_foundation_color_medium.
 */
data class ColorCell(
    val backgroundId: Int,
    val colorId: Int,
) : BindableItem {
    override fun getModelId(): Long = backgroundId.toLong() * 31 + colorId

    override fun layoutId(): Int = R.layout.cell_foundation_color_medium

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
