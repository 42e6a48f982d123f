/*
 * A bindable filter-sheet list cell tied to the cell_filter_property layout, whose
 * drawableResource is nonzero only when the cell is checked and its property code is
 * GANGNAM_SEOCHO.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.PropertiesTemplate

@Keep
data class FilterPropertyCell(
    var id: Long,
    var title: String = "",
    var property: PropertiesTemplate,
    var checked: Boolean = false,
    var onClick: ((FilterPropertyCell)->Unit)? = null
) : BindableItem{
    override fun getModelId(): Long? = null
    override fun layoutId(): Int {
        return R.layout.cell_filter_property
    }
    // Data-binding variable id for this cell
    override fun bindingVariableId(): Int {
        return 38
    }
    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
    @get:DrawableRes
    val drawableResource : Int
        get() = when {
            // Both conditions must hold: an unchecked GANGNAM_SEOCHO cell, or a checked cell with
            // any other code, falls to else and gets 0, the id Android uses for no resource.
            checked && property.name.code.contentEquals("GANGNAM_SEOCHO") -> {
                R.drawable.property_gangnam_seocho
            }
            else -> 0
        }
}
