/*
 * Keeps the search screen's views in step with a SearchViewModel and forwards user input back to
 * it. Changes to the view model, to its uiState StateFlow or to its itemCount LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits, derives visibility and
 * focus from the current SearchUiState and applies them to the views. Clicks and focus changes
 * come back through numbered listener sources into handleClick and onFocusChange, which update
 * mutableUiState or send events. Those updates flow out through uiState and drive the next rebind.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import com.melvotra.sdk.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import Bb.RecyclerBindingAdapters
import app.core.setInputListener; import app.core.setText
import app.ui.binding.ViewBindingAdapters
import callback.ClickHandler
import callback.ClickListener
import callback.FocusBinding
import callback.FocusListener
import app.explore.MainRootViewModel
import app.main.MainViewModel
import app.search2.SearchEventType
import app.search2.SearchNoticeHandler
import app.search2.SearchUiState
import app.search2.SearchViewModel
import app.logging.Logger2
import com.google.android.material.tabs.TabLayout
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Pairs the inherited view fields with extra views found in the same mapped array, and acts as the
 * click and focus handler for its own listeners.
 */
class SearchActivityBinding : SearchPagerBinding, ClickHandler, FocusBinding {
    /**
     * Created on the first binding that has a view model, then reused; each rebind only swaps in
     * the current view model as its value.
     */
    var mInputListener: InputListenerImpl? = null

    // 0x1: uiState changed, 0x2: itemCount changed, 0x4: viewModel set, 0x20: full rebind
    var mDirtyFlags: Long = -1L

    /**
     * Taken from fixed slots of the mapped view array in the constructor; they are bound here
     * rather than through the superclass.
     */
    val searchIcon: AppCompatImageView
    val actionLayout: LinearLayout
    val resultsLayout: ConstraintLayout
    val singleResultLayout: LinearLayout
    val backIcon: AppCompatImageView
    val spinnerView: ImageView

    /**
     * Each listener carries the source id that selects its branch in handleClick or onFocusChange;
     * the names do not follow those ids.
     */
    val mCallback214: ClickListener
    val mCallback209: ClickListener
    val focusListener: FocusListener
    val mCallback212: ClickListener
    val mCallback213: ClickListener

    /**
     * Locates 21 views in the layout; the views listed in sViewsWithIds are found by id and the
     * rest by their binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 21, null, sViewsWithIds))

    /**
     * The array indices passed here and read below decide which layout view becomes which field,
     * so they must match the mapping.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root
        , bindings[3] as EditText
        , bindings[4] as AppCompatImageView
        , bindings[8] as ConstraintLayout
        , bindings[19] as RecyclerView
        , bindings[10] as RecyclerView
        , bindings[9] as RecyclerView
        , bindings[18] as RecyclerView
        , bindings[14] as RecyclerView
        , bindings[15] as TabLayout
        , bindings[5] as TextView
        , bindings[6] as TextView
        , bindings[20] as ViewPager2
    ) {
        // Tags are cleared once the views have been located, so the binding markers do not stay on
        // the views.
        this.inputField.tag = null
        this.iconView.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.searchIcon = bindings[1] as AppCompatImageView
        this.searchIcon.tag = null
        this.actionLayout = bindings[11] as LinearLayout
        this.actionLayout.tag = null
        this.resultsLayout = bindings[12] as ConstraintLayout
        this.resultsLayout.tag = null
        this.singleResultLayout = bindings[13] as LinearLayout
        this.singleResultLayout.tag = null
        this.backIcon = bindings[2] as AppCompatImageView
        this.backIcon.tag = null
        this.spinnerView = bindings[7] as ImageView
        this.spinnerView.tag = null
        this.emptyStateLayout.tag = null
        this.secondList.tag = null
        this.thirdList.tag = null
        this.fifthList.tag = null
        this.tabs.tag = null
        this.titleText.tag = null
        this.subtitleText.tag = null
        // Lets the root view be associated with this binding.
        setRootTag(root)
        // listeners
        mCallback214 = ClickListener(this, 5)
        // Ids 1, 3, 4 and 5 match the click branches in handleClick; id 2 is the focus source.
        mCallback209 = ClickListener(this, 1)
        focusListener = FocusListener(this, 2)
        mCallback212 = ClickListener(this, 3)
        mCallback213 = ClickListener(this, 4)
        // initial rebind
        invalidateAll()
    }

    /**
     * Any set dirty bit means executeBindings has work left; the check runs under the same lock
     * that writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces every pending bit with the full-rebind bit 0x20, which is contained in every mask
     * executeBindings tests, so the next pass redoes everything, including the listener setup.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }

    /**
     * Local field 0 is the uiState StateFlow registered in executeBindings and field 1 is the
     * itemCount LiveData; any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelUiState(`object` as StateFlow<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelItemCount(`object` as LiveData<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only a whole-object change (BR._all) marks uiState dirty; a returned false tells the caller
     * no rebind is needed.
     */
    private fun onChangeViewModelUiState(viewModelUiState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same rule as for uiState, but it sets the itemCount bit, which feeds only the fifthList item
     * count.
     */
    private fun onChangeViewModelItemCount(viewModelItemCount: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Variable id 53 stores the view model and marks bit 0x4, which reaches the uiState, input
     * listener and item count blocks. Ids 49 and 67 are accepted and return true. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (53 == variableId) {
            this.viewModel = variable as SearchViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
        }
        else if (49 == variableId) {
            variable as MainViewModel?
        }
        else if (67 == variableId) {
            variable as MainRootViewModel?
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Gaining focus starts a load of recent keywords in the view model scope, then both gaining
     * and losing focus write isFocused into the state, and onSearchFocused runs only on gain.
     * Nothing happens while no view model is set.
     */
    override fun onFocusChange(view: View?, source: Int, hasFocus: Boolean) {
        val viewModel = this.viewModel
        if (viewModel != null) {
            if (hasFocus) {
                viewModel.viewModelScope.launch {
                    viewModel.loadRecentKeywords()
                }
            }
            // This state write comes back through uiState and triggers the rebind that shows or
            // hides the focused-only views.
            viewModel.mutableUiState.update { it.copy(isFocused = hasFocus) }
            if (hasFocus) {
                viewModel.onSearchFocused()
            }
        }
    }

    /**
     * Every branch does nothing when no view model is set.
     */
    override fun handleClick(source: Int, view: View?) {
        when(source) {
            1 -> {
                this.viewModel?.onResultBackClick()
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Clearing the keyword while focused makes recentVisible true and
                    // suggestionsVisible false on the next rebind.
                    viewModel.mutableUiState.update { it.copy(keyword = "") }
                    viewModel.trackAttribution(AttributionKeys.SEARCH_XButtonToDeleteKeywordClick)
                }
            }
            4 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val uiState = viewModel.mutableUiState
                    // Before any search it only drops focus and hides the keyboard. After a search
                    // it also restores the keyword from currentKeyword() and sends BACK, so the
                    // results view returns with its query.
                    if (!uiState.value.hasSearched()) {
                        uiState.update { it.copy(isFocused = false) }
                        viewModel.sendEvent(SearchEventType.HIDEKEYBOARD, null)
                    } else {
                        uiState.update { it.copy(isFocused = false, keyword = viewModel.currentKeyword()) }
                        viewModel.sendEvent(SearchEventType.BACK, null)
                    }
                }
            }
            // Source 5 is the subtitle click, and the subtitle is visible only while unfocused.
            5 -> {
                this.viewModel?.sendEvent(SearchEventType.CLOSE, null)
            }
        }
    }

    /**
     * Reads the view model state and applies it to the views, but only the groups whose dirty bits
     * are set.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Flags are copied and zeroed under the lock, so a change that arrives during binding sets
        // new bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: SearchViewModel? = this.viewModel
        var noticeHandler: SearchNoticeHandler? = null
        var noArgsKeyword = false
        var uiState: SearchUiState? = null
        var resultMode = false
        var suggestionsVisible = false
        var recentVisible = false
        var hasResults = false
        var keyword: String? = null
        var singleResult = false
        var isFocused = false
        var notResultMode = false
        var tabsVisibility = 0
        var itemCount: Int? = null
        var searchIconVisibility = 0
        var backIconVisibility = 0
        var titleVisibility = 0
        var subtitleVisibility = 0
        var inputListener: InputListenerImpl? = null

        // 0x27 is the union of all the inputs; with none of them dirty, the view model is not read
        // at all.
        if ((dirtyFlags and 0x27L) != 0L) {

            // 0x25 covers uiState, a new view model or a full rebind; every view-state value below
            // is derived only here and keeps its false or zero default otherwise.
            if ((dirtyFlags and 0x25L) != 0L) {
                var hasArgsKeyword = false
                var viewModelUiState: StateFlow<SearchUiState>? = null
                if (viewModel != null) {
                    val argsKeyword = viewModel.searchArgs?.keyword
                    hasArgsKeyword = argsKeyword != null && argsKeyword.length > 0
                    viewModelUiState = viewModel.uiState
                    noticeHandler = viewModel.noticeHandler
                }
                // Registering under local id 0 is what routes later StateFlow emissions into
                // onFieldChange; a null flow drops the previous registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState)
                noArgsKeyword = !hasArgsKeyword
                // A missing or empty keyword argument sets 0x20000, which the empty-state check
                // below reads; for example a keyword of "" counts as absent.
                dirtyFlags = if (hasArgsKeyword) {
                    dirtyFlags or 0x10000L
                } else {
                    dirtyFlags or 0x20000L
                }
                uiState = viewModelUiState?.value

                var resultsVisible = false
                if (uiState != null) {
                    // Result mode means a search has been made and the field is not focused; for
                    // example isFocused false with hasSearched() true hides the search icon and
                    // spinner and shows the back icon and action layout.
                    resultMode = !uiState.isFocused && uiState.hasSearched()
                    val stateKeyword = uiState.keyword
                    // A null keyword makes both lists hidden; focused with "ab" shows suggestions
                    // and the clear icon, focused with "" shows recent keywords.
                    suggestionsVisible = uiState.isFocused && stateKeyword != null && stateKeyword.length > 0
                    recentVisible = uiState.isFocused && stateKeyword != null && stateKeyword.length == 0
                    // the first result has items in any of its sections
                    val hasSectionItems = uiState.results.firstOrNull()?.primarySection?.items?.isNotEmpty() == true ||
                        uiState.results.firstOrNull()?.secondarySection?.items?.isNotEmpty() == true ||
                        uiState.results.firstOrNull()?.tertiarySection?.items?.isNotEmpty() == true ||
                        uiState.results.firstOrNull()?.quaternarySection?.items?.isNotEmpty() == true
                    // Tabs appear only after a search whose first result has items in at least one
                    // of its four sections; results after the first are not checked.
                    resultsVisible = uiState.hasSearched() && hasSectionItems
                    Logger2.log()
                    isFocused = uiState.isFocused
                    hasResults = uiState.hasResults()
                    keyword = uiState.keyword
                    // The single-result notice needs exactly one result flagged as an exact match.
                    singleResult = uiState.hasResults() && uiState.results.size == 1 && uiState.isExactMatch
                }
                dirtyFlags = dirtyFlags or (if (resultMode) 34816L else 17408L)
                dirtyFlags = dirtyFlags or (if (resultsVisible) 2097152L else 1048576L)
                dirtyFlags = dirtyFlags or (if (isFocused) 8320L else 4160L)
                dirtyFlags = dirtyFlags or (if (singleResult) 512L else 256L)

                // Title and subtitle swap with focus, and the search and back icons swap with
                // result mode, so exactly one of each pair is visible.
                searchIconVisibility = if (resultMode) View.GONE else View.VISIBLE
                notResultMode = !resultMode
                backIconVisibility = if (resultMode) View.VISIBLE else View.GONE
                tabsVisibility = if (resultsVisible) View.VISIBLE else View.GONE
                titleVisibility = if (isFocused) View.VISIBLE else View.GONE
                subtitleVisibility = if (isFocused) View.GONE else View.VISIBLE
            }

            // With a dirty bit but no view model, inputListener stays null and the field's input
            // listener is set to null below.
            if ((dirtyFlags and 0x24L) != 0L && viewModel != null) {
                var listener = mInputListener
                if (listener == null) {
                    listener = InputListenerImpl()
                    mInputListener = listener
                }
                listener.value = viewModel
                inputListener = listener
            }

            if ((dirtyFlags and 0x26L) != 0L) {
                val viewModelItemCount = viewModel?.itemCount
                // Local id 1 routes LiveData changes into onFieldChange; the count is null when
                // there is no view model or no value yet.
                updateLiveDataRegistration(1, viewModelItemCount)
                itemCount = viewModelItemCount?.value
            }
        }

        // the empty state shows only without a keyword argument, unfocused and with no results
        var showEmptyState = (dirtyFlags and 0x20000L) != 0L && uiState != null &&
            (!uiState.isFocused && uiState.results.isEmpty())
        // Worked case: no keyword argument, unfocused and zero results gives VISIBLE; a non-empty
        // argument forces GONE whatever the state.
        var emptyStateVisibility = 0
        if ((dirtyFlags and 0x25L) != 0L) {
            if (!noArgsKeyword) {
                showEmptyState = false
            }
            dirtyFlags = dirtyFlags or (if (showEmptyState) 524288L else 262144L)
            emptyStateVisibility = if (showEmptyState) View.VISIBLE else View.GONE
        }

        // Focus is pushed to the input field from state, so the view model decides focus and the
        // focus listener reports back only the user's changes.
        if ((dirtyFlags and 0x25L) != 0L) {
            if (isFocused) {
                this.inputField.requestFocus()
            } else {
                this.inputField.clearFocus()
            }
            // The field text is replaced with the state keyword on every uiState pass.
            this.inputField.setText(keyword)
            ViewBindingAdapters.setVisible(this.iconView, suggestionsVisible)
            this.searchIcon.visibility = searchIconVisibility
            ViewBindingAdapters.setVisible(this.actionLayout, resultMode)
            ViewBindingAdapters.setVisible(this.resultsLayout, hasResults)
            // The notice text comes from a fixed string resource, and the notice handler is null
            // when there is no view model.
            ViewBindingAdapters.bindNotice(this.singleResultLayout, singleResult,
                this.singleResultLayout.resources.getString(2132018940), noticeHandler)
            this.backIcon.visibility = backIconVisibility
            ViewBindingAdapters.setVisible(this.spinnerView, notResultMode)
            this.emptyStateLayout.visibility = emptyStateVisibility
            ViewBindingAdapters.setVisible(this.secondList, suggestionsVisible)
            ViewBindingAdapters.setVisible(this.thirdList, recentVisible)
            this.tabs.visibility = tabsVisibility
            this.titleText.visibility = titleVisibility
            this.subtitleText.visibility = subtitleVisibility
        }
        // Listeners, list setup and paddings depend on nothing in the view model, so they run only
        // on a full rebind.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.inputField.setOnFocusChangeListener(this.focusListener)
            this.iconView.setOnClickListener(this.mCallback212)
            this.backIcon.setOnClickListener(this.mCallback209)
            RecyclerBindingAdapters.initList(this.fifthList)
            RecyclerBindingAdapters.setPaddings(this.fifthList, CardPadding.Padding6, CardPadding.Padding4)
            this.titleText.setOnClickListener(this.mCallback213)
            this.subtitleText.setOnClickListener(this.mCallback214)
        }
        // Runs on a new view model as well as a full rebind, so the field's listener always holds
        // the current model.
        if ((dirtyFlags and 0x24L) != 0L) {
            this.inputField.setInputListener(inputListener, null)
        }
        // The item count reaches fifthList on each itemCount change, new view model or full
        // rebind; null is passed through when there is none.
        if ((dirtyFlags and 0x26L) != 0L) {
            RecyclerBindingAdapters.setItemCount(this.fifthList, itemCount, null)
        }
    }

    /**
     * Maps view resource ids to slots 16 to 20 of the mapped array, for views found by id instead
     * of by tag.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131362354, 16)
            put(2131362508, 17)
            put(2131363417, 18)
            put(2131363346, 19)
            put(2131364043, 20)
        }
    }

}
