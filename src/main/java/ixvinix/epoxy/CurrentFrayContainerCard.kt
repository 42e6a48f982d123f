/*
 * Describes a list item for the current-fray container card layout. It holds a list manager for
 * the nested cells and a callback for the "more" action.
 */
package ixvinix.epoxy

import binding.BindableItem
import app.ixvinix.async.ClickCallback
import jalvitro.mobile.R
import app.list.DiffListManager

data class CurrentFrayContainerCard(
    val submittable: DiffListManager,
    val onClickFrayMore: ClickCallback,
) : BindableItem {

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.card_current_fray_container

    override fun requireExecutePendingBindings(): Boolean = false
}
