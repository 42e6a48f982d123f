/*
 * Builds the whole recommend-tab list for a set of solution tags: a header, a row of tag cells,
 * recommendation cards for the first tag, padding and the bottom action card. The list is
 * submitted to the recommend fragment card. The first tag is pre-selected and its libraries are
 * loaded and cached before anything is shown.
 */
package app.analysis

import android.util.TypedValue
import app.analyses.AnalysesRecommendHeaderCard as AnalysesRecommendHeaderCardModel
import app.analyses.AnalysesRecommendTreatmentContainerCard as AnalysesRecommendTreatmentContainerCardModel
import app.analyses.AnalysesRecommendTreatmentFragmentCard as AnalysesRecommendTreatmentFragmentCardModel
import app.my.card.EmptyPaddingCard
import app.home.cards.ItemDiffCallback
import binding.BindableItem
import app.adapter.createDiffListManager
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.ui.component.common.CommonIconTagCell

internal suspend fun BrisaVelViewModel.refreshSolutionTags(
    solutionTags: List<TextIconTemplate>,
    headerTitle: String,
) {
    // An empty tag list leaves the list as it was, including the -1 selection.
    if (solutionTags.isEmpty()) return
    // postValue delivers the value asynchronously on the main thread, so the highlight can appear
    // after the cells are built.
    selectedSolutionTagId.postValue(solutionTags.firstOrNull()?.id)
    val items = solutionTags.map {
        CommonIconTagCell(
            item = it,
            onClick = ::onClickSolutionTag,
            selectedIds = selectedSolutionTagId
        )
    }
    items.firstOrNull()?.item?.id?.let {
        // Falls back to an empty list, which is cached too; later clicks on this tag reuse that
        // empty result.
        val libraries = loadLibraries(listOf(it))
        treatmentLibraries[it] = libraries
        val updateList = buildList<BindableItem> {
            add(AnalysesRecommendHeaderCardModel(headerTitle))
            add(AnalysesRecommendTreatmentContainerCardModel(createDiffListManager(ItemDiffCallback(), items, null)))
            addAll(buildRecommendations(libraries))
            // 12dp in pixels, 0 when the display metrics can't be read
            val padding = try {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, appContext.resources?.displayMetrics)
            } catch (e: Exception) {
                0f
            }
            // Padding and actions stay the last two items, which is what updateRecommendations
            // relies on when it inserts cards into a list that has no recommendation cards.
            add(EmptyPaddingCard(padding))
            add(createActions())
        }
        // Without a recommend fragment card the built list is discarded silently.
        listController.items.filterIsInstance<AnalysesRecommendTreatmentFragmentCardModel>()
            .firstOrNull()?.submittable?.submitList(updateList, null)
    }
}
