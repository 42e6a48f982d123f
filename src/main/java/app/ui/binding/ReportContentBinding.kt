/*
 * Binds a content-report form to a ReportContentViewModel: an included title bar, a submit card
 * and title enabled only when the report request can be submitted, a free-text area for the ETC
 * reason, a counter and an error line. It passes this layout's views into the view slots of
 * PhoneInputBaseBinding and aliases a few of them under local names. Three LiveData sources feed
 * dirty bits through onFieldChange, setVariable marks the view-model bit, and executeBindings
 * recomputes only the affected values before running the title bar's own bindings. A submit tap
 * picks a report request by the model's comment type and launches it in the view model's scope.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.R
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.removeItemAnimator
import app.binding.adapters.setVisibleOrHidden
import app.binding.text.setBoundText
import app.binding.text.setDelegate
import app.report.ReportContentViewModel
import callback.ClickHandler
import callback.ClickListener
import app.main.MainViewModel as ReportScreenModel
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.domain.model.enums.MemberReportReasonType
import jalvitro.mobile.domain.model.network.my.ContentReport
import jalvitro.mobile.model.component.TitleBarModel
import kotlinx.coroutines.launch

class ReportContentBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : PhoneInputBaseBinding(component, view, os[7] as MaterialCardView, os[0] as ConstraintLayout, os[4] as EditText, os[1] as FrameLayout, os[10] as NestedScrollView, os[2] as RecyclerView, os[6] as TextView), ClickHandler {

    /**
     * Eleven view slots: the included title bar binding lands in slot 9 and the view with id
     * title_scrollview in slot 10, as set by the companion tables.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 11, includedLayouts, viewIdIndexes))

    // Bits: 1 title, 2 report request, 4 title bar visibility, 8 view model, 32 initial bind.
    var dirtyFlags: Long = -1L

    /**
     * Registered as a contained binding, so its lifecycle owner, invalidation and pending state
     * are forwarded from this binding.
     */
    val titleBarBinding = os[9] as AppbarTitleBarBinding
    val etcInputLayout = os[3] as ConstraintLayout
    val verboseErrorText = os[5] as TextView
    val titleText = os[8] as TextView
    val submitClickListener = ClickListener(this, 1)
    /**
     * Created on first use and reused across passes; only its viewModel is reassigned when the
     * model changes.
     */
    var delegateHolder: ImageClickDelegate? = null

    /** The base binding's views under this layout's names (same constructor slots). */
    val rootLayout: ConstraintLayout get() = phoneInputLayout
    val listContainer: FrameLayout get() = progressOverlay

    /** The bound view model (variable 53), kept in the base binding's field. */
    var bindableParam: ReportContentViewModel?
        get() = phoneCountryPicker
        set(value) { phoneCountryPicker = value }


    init {
        cardContainer.setTag(null)
        rootLayout.setTag(null)
        phoneEditText.setTag(null)
        listContainer.setTag(null)
        setContainedBinding(titleBarBinding)
        etcInputLayout.setTag(null)
        verboseErrorText.setTag(null)
        titleText.setTag(null)
        countryList.setTag(null)
        errorText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        // Taken and cleared atomically. Each mask below joins bit 32 (initial) and bit 8 (model)
        // with one source bit, for example 41 = 32+8+1 for the title, 44 = 32+8+4 for visibility
        // and 42 = 32+8+2 for the request.
        var currentDirtyFlags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        val model = bindableParam

        var title: LiveData<String>? = null
        var show: LiveData<Boolean>? = null
        var request: LiveData<ContentReport.RQ?>? = null
        var errorVerbose: Boolean = false
        var titleValue: String? = null
        var countText: String? = null
        var isEtc: Int = 0
        var canSubmit: Boolean = false
        var titleBarVisibility: Int = 0
        var etcVisibility: Int = 0
        var delegate: ImageClickDelegate? = null
        var titleBar: TitleBarModel? = null

        // 47 covers every named bit; 45 leaves out the request bit, since only the title and its
        // visibility come from the title bar model.
        if ((currentDirtyFlags and 47L) != 0L) {
            if ((currentDirtyFlags and 45L) != 0L) {
                titleBar = model?.titleBarModel
                if ((currentDirtyFlags and 41L) != 0L) {
                    title = titleBar?.title
                    // LiveData slot 0; its changes return through onFieldChange index 0 as bit 1.
                    updateLiveDataRegistration(0, title)
                    titleValue = title?.value
                }
                if ((currentDirtyFlags and 44L) != 0L) {
                    show = titleBar?.show
                    updateLiveDataRegistration(2, show)
                    val shown = show?.value == true
                    // Bits 64 and 128 record which branch was taken; visibility uses View.VISIBLE
                    // (0) or View.GONE (8).
                    currentDirtyFlags = currentDirtyFlags or if (shown) 128L else 64L
                    titleBarVisibility = if (shown) 0 else 8
                }
            }
            if ((currentDirtyFlags and 42L) != 0L) {
                request = model?.reportRequestData
                // Slot 1, which onFieldChange turns into bit 2.
                updateLiveDataRegistration(1, request)
                val value = request?.value
                var reason: MemberReportReasonType? = null
                // A null request leaves every derived value at its default: no verbose error, no
                // counter text, submit disabled and the free-text area gone.
                if (value != null) {
                    errorVerbose = value.errorVerboseTextLength()
                    countText = value.textCountFormat()
                    canSubmit = value.canSubmit()
                    reason = value.reason
                }
                // The free-text input is only shown for the "other" reason.
                isEtc = if (reason == MemberReportReasonType.ETC) 1 else 0
                // Example: reason ETC gives isEtc 1, bit 512 and etcVisibility 0 (visible); any
                // other or missing reason gives bit 256 and 8 (gone).
                currentDirtyFlags = currentDirtyFlags or if (isEtc != 0) 512L else 256L
                etcVisibility = if (isEtc != 0) 0 else 8
            }
            // With a null model the delegate stays null and is passed to the edit text as null.
            if ((currentDirtyFlags and 40L) != 0L && model != null) {
                delegate = delegateHolder ?: ImageClickDelegate(0).also { delegateHolder = it }
                delegate.viewModel = model
            }
        }

        if ((currentDirtyFlags and 42L) != 0L) {
            // The card and the title text share canSubmit, so they are enabled and disabled
            // together.
            cardContainer.isEnabled = canSubmit
            etcInputLayout.visibility = etcVisibility
            verboseErrorText.setVisibleOrHidden(errorVerbose)
            titleText.isEnabled = canSubmit
            errorText.setBoundText(countText)
        }
        if ((currentDirtyFlags and 32L) != 0L) {
            // Initial pass only: the submit card gets listener id 1 with no login state, and the
            // list loses its item animator.
            cardContainer.bindClickWithLoginCheck(submitClickListener, null, null)
            countryList.removeItemAnimator()
        }
        if ((currentDirtyFlags and 40L) != 0L) {
            phoneEditText.setDelegate(delegate, null)
            // The included binding then binds its own views from this model when executeBindingsOn
            // runs it.
            titleBarBinding.model = titleBar
        }
        if ((currentDirtyFlags and 44L) != 0L) {
            titleBarBinding.root.visibility = titleBarVisibility
        }
        if ((currentDirtyFlags and 41L) != 0L) {
            titleText.setBoundText(titleValue)
        }
        // Runs the title bar's pending bindings after this binding's own, on every pass.
        executeBindingsOn(titleBarBinding)
    }

    /**
     * The included binding needs the same owner to observe its own LiveData.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) { super.setLifecycleOwner(owner); titleBarBinding.lifecycleOwner = owner }
    /**
     * Pending if either this binding or the included title bar has dirty bits.
     */
    override fun hasPendingBindings(): Boolean { if (synchronized(this) { dirtyFlags != 0L }) return true; if (titleBarBinding.hasPendingBindings()) return true; return false }
    /**
     * Invalidates the title bar too, so both do a full pass.
     */
    override fun invalidateAll() { synchronized(this) { dirtyFlags = 32L }; titleBarBinding.invalidateAll(); requestRebind() }

    /**
     * Maps LiveData slots to dirty bits: slot 0 (title) to 1, slot 1 (request) to 2, slot 2 (show)
     * to 4. Only source index 0 counts as a change.
     */
    override fun onFieldChange(index: Int, obj: Any?, sourceIndex: Int): Boolean = when (index) {
        0 -> { obj as LiveData<*>?; if (sourceIndex == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 1L }; true } else false }
        1 -> { obj as LiveData<*>?; if (sourceIndex == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 2L }; true } else false }
        2 -> { obj as LiveData<*>?; if (sourceIndex == 0) { synchronized(this) { dirtyFlags = dirtyFlags or 4L }; true } else false }
        else -> false
    }

    /**
     * Id 53 stores the view model and marks bit 8. Id 49 is cast and reported as handled, but it
     * is stored nowhere and triggers no rebind.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = when (variableId) {
        53 -> { bindableParam = value as ReportContentViewModel?; synchronized(this) { dirtyFlags = dirtyFlags or 8L }; notifyPropertyChanged(53); requestRebind(); true }
        49 -> { value as ReportScreenModel?; true }
        else -> false
    }

    override fun handleClick(id: Int, view: View?) {
        // Nothing happens without a model or a comment type, and any type other than the three
        // below is ignored.
        val model = bindableParam ?: return
        val commentType = model.comment ?: return

        when (commentType) {
            "REVIEW" -> {
                // The ids must be set for this type, or !! throws NullPointerException before any
                // request starts.
                val contentId = model.contentId!!
                // Launched in viewModelScope, so the request is cancelled if the view model is
                // cleared.
                model.viewModelScope.launch { model.requestReviewReport(contentId) }
            }
            "QUESTION" -> {
                val reviewId = model.reviewId!!
                val contentId = model.contentId!!
                model.viewModelScope.launch { model.requestEventReport(reviewId, contentId) }
            }
            "REPLIES" -> {
                val reviewId = model.reviewId!!
                val contentId = model.contentId!!
                model.viewModelScope.launch { model.requestTvsReport(reviewId, contentId) }
            }
        }
    }

    companion object {
        private val includedLayouts = IncludedLayouts(11).also {
            // Layout slot 1 includes appbar_title_bar and stores its binding at slot 9, which the
            // constructor reads as titleBarBinding.
            it.setIncludes(1, arrayOf("appbar_title_bar"), intArrayOf(9), intArrayOf(R.layout.appbar_title_bar))
        }
        private val viewIdIndexes = SparseIntArray().apply {
            // The view with this id goes to slot 10, which the constructor passes to the base
            // binding as its NestedScrollView.
            put(R.id.title_scrollview, 10)
        }
    }
}
