/*
 * Wraps the recommendation card layout in a cell binding. The init block looks up the five mapped
 * views once, clears their tags and registers the root. After that, bindItem pushes each card's
 * texts, click handlers and event list onto those same views.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.analyses.AnalysesRecommendTreatmentEventsCard
import app.binding.adapters.bindItems

/**
 * Binds card_analyses_recommend_treatment_event: the recommendation's title (binding_1), its review
 * summary with the review sentence (binding_2, tapping it toggles the card's expanded state), the
 * recommended events list (binding_3) and the "more" text (binding_4).
 */
class RecommendationsBinding(
    component: DataBindingComponent?,
    view: View
) : CellItemBinding(component, view, 78, 53) {

    val titleView: TextView
    val summaryView: TextView
    val eventList: RecyclerView
    val moreView: TextView

    init {
        // mapBindings returns the tagged views in a fixed order, and the casts below depend on it;
        // index 0 only has its tag cleared and is not kept.
        val views = ViewDataBinding.mapBindings(component, view, 5, null, null)
        (views[0] as View).tag = null
        titleView = views[1] as TextView
        titleView.tag = null
        summaryView = views[2] as TextView
        summaryView.tag = null
        eventList = views[3] as RecyclerView
        eventList.tag = null
        moreView = views[4] as TextView
        moreView.tag = null
        setRootTag(view)
        // Marks every binding dirty so the next pending-bindings pass runs in full.
        invalidateAll()
    }

    override fun bindItem(item: Any?) {
        // A null item is tolerated: every read goes through safe calls, so the texts become null
        // and both click handlers do nothing.
        val card = item as AnalysesRecommendTreatmentEventsCard?
        titleView.text = card?.uiModel?.title
        summaryView.text = card?.summaryWithSentence
        // Each bind replaces the view's single click listener, so a recycled row only toggles the
        // card bound last.
        summaryView.setOnClickListener { card?.onExpandToggle?.invoke() }
        bindItems(eventList, card?.submittable)
        // onClickMore receives the card itself as its argument.
        moreView.setOnClickListener { card?.let { it.onClickMore(it) } }
    }
}
