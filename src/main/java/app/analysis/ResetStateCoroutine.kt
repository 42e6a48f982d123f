/*
 * Resets the analysis screen: emits 0 on clickEvents, empties the lists of the detail-result and
 * treatment-recommendation cards, and clears the selected tag key.
 */
package app.analysis

import app.analyses.AnalysesDetailResultFragmentCard as AnalysesDetailResultFragmentCardModel
import app.analyses.AnalysesRecommendTreatmentFragmentCard as AnalysesRecommendTreatmentFragmentCardModel

suspend fun ResetStateCoroutine(viewModel: BrisaVelViewModel) {
    viewModel.clickEvents.emit(0)
    val items = viewModel.listBuilder.items.iterator()
    while (items.hasNext()) {
        val item = items.next()
        if (item is AnalysesRecommendTreatmentFragmentCardModel) {
            item.submittable.submitList(emptyList(), null)
        } else if (item is AnalysesDetailResultFragmentCardModel) {
            item.submittable.submitList(emptyList(), null)
        }
    }
    // An empty key lets ResultFlowCollector kind 0 act on the next UI model again.
    viewModel.selectedTagKey.value = ""
}
