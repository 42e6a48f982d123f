/*
 * One place entry in the location tab list, bound to cell_home_location. Its model id is the place
 * template's id, and it returns false from requireExecutePendingBindings.
 */
package app.home.cards

import jalvitro.mobile.R
import androidx.lifecycle.MediatorLiveData as U_2
import binding.BindableItem
import jalvitro.mobile.domain.model.template.PlaceTemplate

data class HomeLocationTabCell(
    val data: PlaceTemplate,
    val onClick: HomeActionFunction,
    val selectedIds: U_2<List<Long>>?
) : BindableItem {
    override fun getModelId(): Long? = data.id
    override fun layoutId() = R.layout.cell_home_location
    override fun bindingVariableId(): Int? = 53
    override fun requireExecutePendingBindings() = false
}
