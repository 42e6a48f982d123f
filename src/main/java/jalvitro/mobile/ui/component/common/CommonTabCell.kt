/*
 * Describes one tab in a bound list with an id, a selection flag and a title. Its click callback
 * receives both the id and the cell itself.
 */
package jalvitro.mobile.ui.component.common

import binding.BindableItem
import androidx.annotation.Keep

@Keep
data class CommonTabCell(
    var id: Int,
    var select: Boolean,
    var title: String = "",
    val onClick: (Int, CommonTabCell) -> Unit
) : BindableItem {
    // Style resource chosen once from the initial selection state
    val styleValue: Int = if (select) 2132083278 else 2132083276

    override fun layoutId(): Int = 2131558803

    /**
     * Uses the same binding variable, 38, as CommonChipCell.
     */
    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
