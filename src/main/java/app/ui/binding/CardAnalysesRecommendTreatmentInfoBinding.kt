/*
 * Shows a RecommendTreatmentInfoCard: the uiModel fills the title, description, one chip per tag
 * and a row of suggestion items. The expanded StateFlow drives a balloon on actionText.
 * executeBindings registers that flow under local field 0, so each emission reaches onFieldChange
 * and sets bit 0x1. Clicks return through handleClick. Source 1, on titleText, passes the uiModel
 * title to the card's onClickTreatment. Source 2, on actionText, sets expanded to true, which
 * comes back as a 0x1 rebind.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.databinding.ViewDataBindingKtx as s_2
import app.analyses.RecommendTreatmentInfoCard
import app.binding.adapters.setMatchParentWidth
import app.binding.adapters.setSafeOnClickListener
import app.binding.adapters.setVisibleOrGone
import app.core.showBalloon
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.loadImage
import app.listsheet.LambdaDispatcher
import callback.ClickHandler
import callback.ClickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import jalvitro.mobile.domain.model.template.TagTemplate
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.domain.model.ui.brisavel.RecommendationsUiModel
import app.core.bindText

/**
 * Binds a RecommendTreatmentInfoCard under variable id 38. Dirty bits: 0x1 means expanded changed,
 * 0x2 means the view model was replaced, and 0x4 is set by invalidateAll(). Content derived from uiModel is
 * rebuilt only on 0x2 or 0x4, so a change to expanded alone reruns just the balloon step.
 */
public class CardAnalysesRecommendTreatmentInfoBinding private constructor(
    component: DataBindingComponent?,
    view: View?,
    os: Array<Any?>
) : p_2(component, view, 1), ClickHandler {

    /**
     * handleClick reads this at click time, so a click acts on whichever card is bound when it
     * happens.
     */
    public var viewModel: RecommendTreatmentInfoCard? = null
    public val tagGroup: ChipGroup = os[4] as ChipGroup
    public val suggestionContainer: LinearLayout = os[6] as LinearLayout
    public val descriptionText: AppCompatTextView = os[2] as AppCompatTextView
    public val titleText: AppCompatTextView = os[1] as AppCompatTextView
    public val summaryText: AppCompatTextView = os[5] as AppCompatTextView
    public val actionText: AppCompatTextView = os[3] as AppCompatTextView
    /**
     * Starts with every bit set; the invalidateAll() call in init replaces it with 0x4 before the
     * first pass.
     */
    public var mDirtyFlags: Long = -1L
    public val rootLayout: ConstraintLayout
    public val _onClickListener: ClickListener
    public val mCallback2: ClickListener

    init {
        this.tagGroup.setTag(null)
        this.suggestionContainer.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.descriptionText.setTag(null)
        this.titleText.setTag(null)
        this.summaryText.setTag(null)
        this.actionText.setTag(null)
        setRootTag(view)
        // Ids 1 and 2 are the source ids that handleClick switches on.
        _onClickListener = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        invalidateAll()
    }

    /**
     * mapBindings fills seven slots, indices 0 to 6, matching the casts above; no id map is
     * passed.
     */
    constructor(component: DataBindingComponent?, view: View?) : this(component, view, p_2.mapBindings(component, view, 7, null, null))

    public override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelExpanded(o as StateFlow<*>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change of the flow's value; any other id returns false and leaves
     * the flags untouched.
     */
    private fun onChangeViewModelExpanded(fieldCallbackGroup: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            this.viewModel = value as RecommendTreatmentInfoCard?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(38)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun onClickTreatment(viewModel: RecommendTreatmentInfoCard?) {

        if (viewModel != null) {
            val viewModelUiModelTitle: String = viewModel.uiModel.title
            viewModel.onClickTreatment.invoke(viewModelUiModelTitle)
        }
    }

    public override fun handleClick(mSourceId: Int, callbackArg_0: View?) {
        if (mSourceId == 1) {

            onClickTreatment(viewModel)
        } else if (mSourceId == 2) {

            val viewModel: RecommendTreatmentInfoCard? = viewModel
            if (viewModel != null) {
                // expanded is assigned here, so it is a mutable flow; a StateFlow emits only on a
                // new value, so a click while it is already true triggers no rebind.
                viewModel.expanded.value = true
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var viewModelUiModelTagSummaries: ArrayList<Pair<Int, TagTemplate>>? = null
        var viewModelUiModelEventModelsEmpty: Boolean = false
        var viewModelUiModelTitle: String? = null
        var viewModelUiModelSuggestionTargets: List<TextTemplate>? = null
        var viewModelUiModelDescription: String? = null
        var viewModelUiModelSuggestionTargetsNotEmpty: Boolean = false
        var viewModelClickHandler: ((View) -> Unit)? = null
        var viewModelExpandedGetValue: Boolean? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: RecommendTreatmentInfoCard? = viewModel
        if ((dirtyFlags and 0x7L) != 0L) {

            // Values derived from uiModel are recomputed only when the card was replaced or
            // everything was invalidated; a 0x1-only pass leaves them at their defaults but also
            // skips the block that applies them.
            if ((dirtyFlags and 0x6L) != 0L) {

                var uiModel: RecommendationsUiModel? = null
                if (viewModel != null) {
                    // keep only the tags that have a value
                    val resultList: ArrayList<Pair<Int, TagTemplate>> = ArrayList<Pair<Int, TagTemplate>>()
                    for (element in viewModel.uiModel.tagSummaries) {
                        if (element.second.value.length > 0) {
                            resultList.add(element)
                        }
                    }
                    viewModelUiModelTagSummaries = resultList
                    // When no card is bound this stays false, and the title, description and
                    // target list stay null.
                    viewModelUiModelEventModelsEmpty = viewModel.uiModel.eventModels.isEmpty()
                    uiModel = viewModel.uiModel
                }

                if (uiModel != null) {
                    viewModelUiModelTitle = uiModel.title
                    viewModelUiModelSuggestionTargets = uiModel.suggestionTargets
                    viewModelUiModelDescription = uiModel.description
                }
                // A null list gives true, so summaryText stays visible when there are no targets
                // at all; an empty list gives false and a non-empty list true.
                viewModelUiModelSuggestionTargetsNotEmpty = !(viewModelUiModelSuggestionTargets?.isEmpty() ?: false)
            }

            val viewModelExpanded = viewModel?.expanded
            if (viewModel != null) {
                viewModelClickHandler = viewModel.clickHandler
            }
            // Registering on every pass points local field 0 at the current card's expanded flow,
            // so emissions from a replaced card's flow no longer mark this binding.
            s_2.updateStateFlowRegistration(this, 0, viewModelExpanded)
            viewModelExpandedGetValue = viewModelExpanded?.value
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            val tagGroup = this.tagGroup
            // With no card both lists fall back to empty, so old chips and items are removed and
            // nothing is added.
            val values = viewModelUiModelTagSummaries ?: ArrayList<Pair<Int, TagTemplate>>()
            tagGroup.removeAllViews()
            for (pair in values) {
                // Each chip is inflated with the group as parent for its layout params but not
                // attached, and is then added explicitly.
                val chip = LayoutInflater.from(tagGroup.context).inflate(2131558889, tagGroup, false) as Chip
                // Chip text is the string resource named by pair.first, a space, then the tag
                // value; a label "Dose" with value "5" gives "Dose 5".
                chip.text = tagGroup.context.getString(pair.first) + " " + pair.second.value
                tagGroup.addView(chip)
            }

            val suggestionContainer = this.suggestionContainer
            val items = viewModelUiModelSuggestionTargets ?: emptyList<TextTemplate>()
            suggestionContainer.removeAllViews()
            if (!items.isEmpty()) {
                for (template in items) {
                    val itemView = View.inflate(suggestionContainer.context, 2131559467, null)
                    // Each item gets a fixed width from a dimension resource and wraps its height;
                    // the right margin spaces it from the next item.
                    val params = LinearLayout.LayoutParams(
                        suggestionContainer.context.resources.getDimensionPixelSize(2131165267),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.rightMargin = suggestionContainer.context.resources.getDimensionPixelSize(2131165446)
                    itemView.layoutParams = params
                    val image = itemView.findViewById<ImageView>(2131362875)!!
                    loadImage(image, template.image, null, null, false)
                    itemView.findViewById<TextView>(2131363913)!!.text = template.description
                    suggestionContainer.addView(itemView)
                }
                // the last item gets no trailing margin
                val lastParams = suggestionContainer.getChildAt(suggestionContainer.childCount - 1).layoutParams as? LinearLayout.LayoutParams
                if (lastParams != null) {
                    lastParams.rightMargin = 0
                }
            }

            val rootLayout = this.rootLayout
            // Passes whether the card has no event models, together with the padding_m dimension,
            // to setMatchParentWidth.
            rootLayout.setMatchParentWidth(viewModelUiModelEventModelsEmpty, rootLayout.getResources().getDimension(jalvitro.mobile.R.dimen.padding_m))
            bindText(this.descriptionText, viewModelUiModelDescription)
            bindText(this.titleText, viewModelUiModelTitle)
            this.summaryText.setVisibleOrGone(viewModelUiModelSuggestionTargetsNotEmpty)
        }
        // The listeners depend on no bound value, so they are attached only on the 0x4 pass that
        // invalidateAll() requests.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.titleText.setOnClickListener(_onClickListener)
            setSafeOnClickListener(this.actionText, mCallback2, null, null)
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // Runs on every pass, including a 0x1-only change of expanded, with the flow's current
            // value, the popup text and the card's clickHandler cast to a Balloon callback.
            this.actionText.showBalloon(viewModelExpandedGetValue, this.actionText.getResources().getString(jalvitro.mobile.R.string.popup_analyze_event_analysis), viewModelClickHandler as ((com.skydoves.balloon.Balloon) -> Unit)?)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
}
