package Jb

import binding.BindableItem
import jalvitro.mobile.R

/**
 * A colour pair of the design-system colour screen (DeveloperDsColorViewModel's background list):
 * the colour [topColorId] over the colour [bottomColorId], shown by cell_foundation_color_big.
 */
data class ColorPairCell(
    val topColorId: Int,
    val bottomColorId: Int,
) : BindableItem {
    override fun getModelId(): Long = topColorId.toLong() * 31 + bottomColorId

    override fun layoutId(): Int = R.layout.cell_foundation_color_big

    override fun bindingVariableId(): Int = 53

    override fun requireExecutePendingBindings(): Boolean = false
}
