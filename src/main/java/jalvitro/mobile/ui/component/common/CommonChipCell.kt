/*
 * Describes one chip in a bound list, with its position, id, selection and label, plus a click
 * callback that takes an Int.
 */
package jalvitro.mobile.ui.component.common

import binding.BindableItem
import androidx.annotation.Keep

@Keep
data class CommonChipCell(
    val index: Int,
    var id: Long,
    var select: Boolean,
    var value: String = "",
    val onClick: (Int) -> Unit
) : BindableItem {
    // Style resource chosen once from the initial selection state
    val styleValue: Int = if (select) 2132083210 else 2132083209

    /**
     * Every chip returns the same layout and binding variable, whatever its field values.
     */
    override fun layoutId(): Int = 2131558801

    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
