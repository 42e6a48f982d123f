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
) : ViewDataBinding(component, view, 0) {

    /** Bit 1: the card changed; bit 2: full rebind. Starts with every bit set. */
    var dirtyFlags: Long = -1
    val titleView: TextView
    val summaryView: TextView
    val eventList: RecyclerView
    val moreView: TextView
    var card: AnalysesRecommendTreatmentEventsCard? = null

    init {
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
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The card's bindingVariableId is BR.viewModel (78); 53 (model) is taken as well.
        if (variableId != 78 && variableId != 53) return false
        card = value as AnalysesRecommendTreatmentEventsCard?
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }
        notifyPropertyChanged(variableId)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }
        if (flags and 0x3L == 0L) return
        val card = card
        titleView.text = card?.uiModel?.title
        summaryView.text = card?.summaryWithSentence
        summaryView.setOnClickListener { card?.onExpandToggle?.invoke() }
        bindItems(eventList, card?.submittable)
        moreView.setOnClickListener { card?.let { it.onClickMore(it) } }
    }
}
