/*
 * A search tag list item that binds its title and click callback through one of two layouts,
 * chosen by the solution-tag flag.
 */
package jalvitro.mobile.ui.component.search

import binding.BindableItem

import androidx.annotation.Keep

import jalvitro.mobile.R

@Keep
data class SolutionTagCell(
    val title: String,
    val isSolutionTag: Boolean,
    val onClick: (String) -> Unit
) : BindableItem {
    /**
     * True picks item_solution_tag and false picks item_has_solution_tag; both layouts bind this
     * same cell.
     */
    override fun layoutId(): Int = if (isSolutionTag) R.layout.item_solution_tag else R.layout.item_has_solution_tag
    override fun bindingVariableId(): Int = 38

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings(): Boolean = false
}
