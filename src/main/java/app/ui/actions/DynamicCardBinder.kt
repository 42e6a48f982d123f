/*
 * Copies heading text from a DynamicModel onto the LabelState that arrives as the event. caseIndex
 * picks which DynamicModel subtype the model is cast to and which LabelState fields get written.
 * Each branch casts with a plain as, so the model and caseIndex must match or a ClassCastException
 * is thrown.
 */
package app.ui.actions

import app.home.cards.LabelState
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel

class DynamicCardBinder(
    val model: DynamicModel,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        val state = event as LabelState
        // Indexes 0 through 4 have their own branch. Any other value, negatives included, falls to
        // the RecommendExclusive branch.
        when (caseIndex) {
            0 -> {
                state.title = (model as DynamicModel.LowPriceSalesEvents).titleComponent.title
            }
            1 -> {
                val mm = model as DynamicModel.ConsultationSalesEvents
                state.title = mm.titleComponent.title
                state.subtitle = mm.titleComponent.subTitle
            }
            2 -> {
                state.title = (model as DynamicModel.RecommendCpm).titleComponent.title
            }
            3 -> {
                state.title = (model as DynamicModel.LatestSalesEvents).titleComponent.title
                // Only the LatestSalesEvents branch touches enabled. The other branches leave
                // whatever value the state already held.
                state.enabled = true
            }
            4 -> {
                val rp = model as DynamicModel.RecommendPopularity
                state.title = rp.titleComponent.title
                state.subtitle = rp.titleComponent.subTitle
            }
            else -> {
                state.title = (model as DynamicModel.RecommendExclusive).titleComponent.title
            }
        }
    }
}
