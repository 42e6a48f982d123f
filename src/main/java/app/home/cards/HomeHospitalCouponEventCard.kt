/*
 * Describes the hospital coupon card as a recycler view state model that carries its title,
 * padding, list manager and shared view pool.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager as ListManager
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import ui.targets.RecyclerViewStateModel

/**
 * The JvmName on modelId renames the property's getter, which would otherwise have the same JVM
 * signature as the getModelId() override below.
 */
data class HomeHospitalCouponEventCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val title: String,
    val description: String?,
    val submittable: ListManager,
    val cardPaddingModel: CardPaddingModel,
    val recycledViewPool: RecyclerView.RecycledViewPool
) : RecyclerViewStateModel() {

    // layout resource id
    override fun getModelId(): Long? = modelId

    override fun layoutId() = 2131558728

    // data binding variable id
    override fun bindingVariableId(): Int? = 53

    override fun targetViewIds() = listOf(R.id.event_recyclerview)
}
