package app.analyses

import com.melvotra.sdk.BR
import jalvitro.mobile.R
import binding.BindableItem
import app.adapter.ItemListAdapter
import reservation.ClickActionDispatcher
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Card for one recommendation. It joins the model's review summaries with the given sentence into
 * display text and holds an expand state that the layout toggles.
 */
data class AnalysesRecommendTreatmentEventsCard(
    val uiModel: RecommendationsUiModel,
    val reviewSentence: String,
    val submittable: ItemListAdapter,
    val onClickMore: ClickActionDispatcher,
) : BindableItem {
    /**
     * For summaries ["calm", "bright"] this gives "calm, bright". An empty list gives "".
     */
    val reviewSummaryText = uiModel.reviewSummaries.joinToString(", ")
    /**
     * With reviewSentence "Good" the result is "calm, bright Good". When there are no summaries,
     * the text starts with a single space.
     */
    val summaryWithSentence = "$reviewSummaryText ${reviewSentence}"

    val expandedState = MutableStateFlow(false)
    /**
     * update applies the flip as an atomic read-and-set, so false becomes true and back again. The
     * state starts collapsed.
     */
    val onExpandToggle: () -> Unit = { expandedState.update { !it } }


    override fun getModelId(): Long? = null

    override fun bindingVariableId(): Int? = BR.viewModel

    override fun layoutId(): Int = R.layout.card_analyses_recommend_treatment_event

    override fun requireExecutePendingBindings(): Boolean = false
}
