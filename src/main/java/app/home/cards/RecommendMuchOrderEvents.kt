/*
 * Carousel state model that wraps a list manager, with a fixed layout, a fixed binding variable
 * and the carousel view as its target.
 */
package app.home.cards

import jalvitro.mobile.R
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class RecommendMuchOrderEvents(val submittable: DiffListManager) :
    RecyclerViewStateModel() {
    override fun layoutId(): Int = 2131558720

    override fun targetViewIds(): List<Int> = listOf(R.id.carousel)

    override fun bindingVariableId(): Int = 38
}
