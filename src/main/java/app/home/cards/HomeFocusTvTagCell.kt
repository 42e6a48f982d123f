/*
 * Bindable tag cell that pairs a title with treatment properties.
 */
package app.home.cards

import jalvitro.mobile.model.item.TreatmentProperty
import binding.BindableItem

data class HomeFocusTvTagCell(
    val title: String,
    val properties: TreatmentProperty,
) : BindableItem {
    override fun layoutId() = 2131558882

    override fun requireExecutePendingBindings() = false

    override fun bindingVariableId() = 53

    /**
     * The id is the title's hash, so equal titles give equal ids and different titles can still
     * collide.
     */
    override fun getModelId(): Long = title.hashCode().toLong()
}
