package app.brisavel

import app.ui.expand.TextExpandHandler
import app.ui.list.item.ListItems
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One treatment recommendation of the analysis result, as FaceRecommendationsBindingImpl shows it:
 * the model (title, average price), a link line ([linkSource] with [linkText] accented), the list of
 * [listItems], and an [expanded] flag the expand area sets. No evidence beyond that binding.
 */
class RecommendationItem(
    val model: RecommendationsUiModel,
    val linkSource: String,
    val linkText: String,
    val listItems: ListItems?,
    val expandHandler: TextExpandHandler?,
    /** Called with the model's title when the detail button is clicked. */
    val onTitleClick: (String) -> Unit,
) {
    /** Collapsed until the expand area is clicked; nothing collapses it again. */
    val expanded = MutableStateFlow(false)
}
