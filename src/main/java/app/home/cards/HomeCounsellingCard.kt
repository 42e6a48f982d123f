/*
 * Card model for the home counselling section that bundles two list managers, live expansion,
 * selection and visible-event state, padding and a shared view pool for one layout.
 */
package app.home.cards

import androidx.lifecycle.MediatorLiveData as U_2
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.CardTemplate
import app.list.DiffListManager
import ui.targets.RecyclerViewStateModel

data class HomeCounsellingCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val cardTemplate: CardTemplate?,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val expanded: U_2<*>,
    val selectCounsellingItem: V_2<*>,
    val eventItem: DiffListManager,
    val visibleEventItems: U_2<*>,
    val recycledViewPool: RecyclerView.RecycledViewPool,
) : RecyclerViewStateModel() {
    /**
     * The modelId property getter is renamed to modelIdValue for the JVM so that it does not clash
     * with this getModelId override.
     */
    override fun getModelId(): Long? = modelId

    override fun layoutId() = 2131558713

    override fun targetViewIds() = listOf(2131363360, 2131363367)

    override fun bindingVariableId() = 53
}
