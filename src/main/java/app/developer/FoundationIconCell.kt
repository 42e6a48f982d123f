/*
 * Binds a drawable's name and resource id to the cell_foundation_icon layout through binding
 * variable 53, with no model id and no forced pending-binding execution.
 */
package app.developer

import binding.BindableItem
import jalvitro.mobile.R

public data class FoundationIconCell(
    public val drawableName: String,
    public val drawableResId: Int
) : BindableItem {

    override fun bindingVariableId(): Int = 53

    override fun layoutId(): Int = R.layout.cell_foundation_icon

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
