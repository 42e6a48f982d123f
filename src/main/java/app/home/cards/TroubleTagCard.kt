package app.home.cards

import jalvitro.mobile.R
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

/**
 * Data-class equality includes the view pool, so cards built with different pools never compare
 * equal.
 */
data class TroubleTagCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val submittable: DiffListManager,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val data: V_2<*>,
) : RecyclerViewStateModel() {
    override fun getModelId(): Long? = modelId

    override fun layoutId() = R.layout.card_home_trouble_tag

    override fun targetViewIds() = listOf(R.id.trouble_tag_list_of)

    override fun bindingVariableId() = 53
}
