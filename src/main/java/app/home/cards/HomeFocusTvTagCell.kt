package app.home.cards

import jalvitro.mobile.R
import jalvitro.mobile.model.item.TreatmentProperty
import binding.BindableItem

data class HomeFocusTvTagCell(
    val title: String,
    val properties: TreatmentProperty,
) : BindableItem {
    override fun layoutId() = R.layout.cell_tv_tag

    override fun requireExecutePendingBindings() = false

    override fun bindingVariableId() = 53

    /**
     * The id is the title's hash, so tags with equal titles get the same id.
     */
    override fun getModelId(): Long = title.hashCode().toLong()
}
