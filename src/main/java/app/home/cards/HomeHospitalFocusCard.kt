/*
 * Recycler list model for the hospital focus card. It carries the banner, the padding and the
 * hospital click handler, and its DiffListManager feeds the rvEventList inside
 * card_hospital_focus.
 */
package app.home.cards

import jalvitro.mobile.R
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import ui.targets.RecyclerViewStateModel

/**
 * The getter is renamed for the JVM so it does not clash with the getModelId override.
 */
internal data class HomeHospitalFocusCard(
    @get:JvmName("modelIdValue") val modelId: Long? = null,
    val banner: HospitalBanner,
    val submittable: DiffListManager,
    val cardPaddingModel: CardPaddingModel,
    val onHospitalClick: (Any?) -> Unit,
) : RecyclerViewStateModel() {

    override fun getModelId(): Long? = modelId

    override fun layoutId(): Int = R.layout.card_hospital_focus

    override fun bindingVariableId(): Int? = 53

    override fun targetViewIds(): List<Int>? = listOf(R.id.rvEventList)
}
