/*
 * Selectable category chip for a bound list; its click callback gets a position and the cell.
 */
package jalvitro.mobile.ui.component.review

import binding.BindableItem
import androidx.annotation.Keep
import jalvitro.mobile.R

@Keep
data class ReviewCategoryCell(
    var id: Long,
    var select: Boolean = false,
    var value: String? = null,
    var description: String? = null,
    val onClick: (position: Int, ReviewCategoryCell) -> Unit):BindableItem  {
    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.item_title

    override fun requireExecutePendingBindings(): Boolean = false

    // Chip style is fixed from the selection state at construction time
    val styleValue = when {
        select -> R.style.Component_JalviTro_Chip_Suggestion
        else -> R.style.Component_JalviTro_Chip
    }

    /**
     * Calls Any.toString, so the generated data-class text is replaced with the class name and
     * hash.
     */
    override fun toString(): String = super.toString()
}
