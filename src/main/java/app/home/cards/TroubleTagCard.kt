/*
 * Tag card model that joins a tag list manager, a shared view pool and live data for binding to a
 * single layout.
 */
package app.home.cards

import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class TroubleTagCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val submittable: DiffListManager,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val data: V_2<*>,
) : RecyclerViewStateModel() {
    /**
     * getModelId hands back the constructor id, and that id may be null.
     */
    override fun getModelId(): Long? = modelId

    override fun layoutId() = 2131558723

    override fun targetViewIds() = listOf(2131363428)

    override fun bindingVariableId() = 53
}
