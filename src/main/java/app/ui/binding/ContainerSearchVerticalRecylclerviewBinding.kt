/*
 * Binds a VerticalSearchRecyclerViewContainer to a search screen that has an app bar with a header
 * list, a result list inside a swipe-refresh layout, and a map button with a label. When the
 * container is set (variable 53), or when one of its five observed flows or live data changes, a
 * bit is set in mDirtyFlags under the object's lock. executeBindings() then takes and clears those
 * bits in one step, reads only the container values their masks call for, and pushes them to the
 * views. The list-loading state decides which rows and which padding the result list gets, and the
 * map button's hidden state together with the tab type decides whether the button shows. Swipe and
 * map-button events come back through onSwipeRefresh() and handleClick(), which forward them to
 * the container's callbacks.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import androidx.databinding.ViewDataBindingKtx as s_2
import app.ui.binding.AnyLiveData as P_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.applySwipeRefreshStyle; import app.binding.adapters.setVisible
import app.binding.adapters.FirstVisibleItemListener
import app.binding.adapters.setHorizontalPadding; import app.binding.adapters.setItemSpacing; import app.binding.adapters.setOnLoadMore; import app.binding.adapters.setOnUpdateFirstVisibleRange
import app.binding.adapters.RecyclerViewItemSpacing
import callback.ClickHandler
import callback.ClickListener
import app.callback.OnSwipeRefreshListener
import app.callback.RefreshListener
import app.ui.binding.AnyStateFlow as ObservableField
import kotlinx.coroutines.flow.StateFlow
import app.list.ListItemsSource
import app.binding.adapters.setListState
import app.search2.SearchCategory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer

/**
 * Implements OnSwipeRefreshListener and ClickHandler, so the two listeners built in init can call
 * back into this binding.
 */
class ContainerSearchVerticalRecylclerviewBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
) : ViewBindingBase(
    bindingComponent, root,
    bindings[1] as AppBarLayout?,
    bindings[6] as AppCompatTextView?,
    bindings[5] as ConstraintLayout?,
    bindings[2] as RecyclerView?,
    bindings[4] as RecyclerView?,
    bindings[3] as SwipeRefreshLayout?
), OnSwipeRefreshListener, ClickHandler {

    /**
     * Starts with every bit set, but invalidateAll() in init replaces it with 0x40 before any pass
     * runs; zero means nothing is pending.
     */
    var mDirtyFlags: Long = -1L

    /** The rows' state the list was last handed (results or the empty-result card with the rankings). */
    private var shownListState: Any? = null

    /** The first-visible-position scroll listener last attached to the list. */
    private var firstVisibleItemListener: FirstVisibleItemListener? = null

    /**
     * Built in init with this binding and id 1; the initial bind attaches it to the swipe-refresh
     * layout.
     */
    val mRefreshListener: RefreshListener

    /**
     * Built in init with id 2; the initial bind makes it the map button layout's click listener,
     * and handleClick() ignores the id.
     */
    val mClickListener: ClickListener

    /**
     * mapBindings fills a nine-slot array: the views indexed in the primary constructor plus the
     * two views that viewsWithIds places at slots 7 and 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, p_2.mapBindings(bindingComponent, root, 9, null, viewsWithIds))

    init {
        bindings[8] as AppCompatImageView?
        bindings[7] as CollapsingToolbarLayout?
        (tertiaryView as AppBarLayout).tag = null
        (secondaryView as AppCompatTextView).tag = null
        (primaryView as ConstraintLayout).tag = null
        (bindings[0] as FrameLayout).tag = null
        (headerRecyclerView as RecyclerView).tag = null
        (listRecyclerView as RecyclerView).tag = null
        (swipeRefreshLayout as SwipeRefreshLayout).tag = null
        // The bound views' tags are cleared just above, and then the root is tagged with this
        // binding.
        setRootTag(root)
        // Both listeners must exist before invalidateAll(), because the 0x40 block in executeBindings() attaches them.
        mRefreshListener = RefreshListener(this, 1)
        mClickListener = ClickListener(this, 2)
        // This leaves only 0x40 set and schedules the first executeBindings(), which binds every
        // group.
        invalidateAll()
    }

    // Observed fields: 0 spacing, 1 refresh, 2 map label, 3 list loading, 4 map hidden
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Local ids match the registration slots passed to updateStateFlowRegistration and
        // updateLiveDataRegistration in executeBindings(); an unknown id returns false and marks
        // nothing dirty.
        when (localFieldId) {
            0 -> return onChangeSpacingState(value as StateFlow<*>?, fieldId)
            1 -> return onChangeRefresh(value as P_2?, fieldId)
            2 -> return onChangeMapButtonLabelVisibleState(value as StateFlow<*>?, fieldId)
            3 -> return onChangeListLoadingState(value as StateFlow<*>?, fieldId)
            4 -> return onChangeMapButtonHiddenState(value as StateFlow<*>?, fieldId)
        }
        return false
    }

    // A field id of 0 means that every property changed
    private fun onChangeSpacingState(spacingState: StateFlow<*>?, fieldId: Int): Boolean {
        // A change to a single property returns false and sets no bit; only a whole-object change
        // is acted on.
        if (fieldId != 0) {
            return false
        }
        // The same lock guards the read-and-clear in executeBindings().
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Returning true reports that a flag was set and a rebind is needed.
        return true
    }

    private fun onChangeRefresh(refresh: P_2?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeMapButtonLabelVisibleState(labelVisibleState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeListLoadingState(listLoadingState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeMapButtonHiddenState(hiddenState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    // Variable id 53 is the container
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable 53 belongs to this layout; any other id returns false and changes nothing.
        if (53 == variableId) {
            container = variable as VerticalSearchRecyclerViewContainer?
            synchronized(this) {
                // 0x20 is in every group mask of executeBindings(), so a new container re-reads
                // all of its flows, live data and callbacks on the next pass.
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(53)
            // requestRebind() schedules executeBindings() instead of running it here.
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onSwipeRefresh() {
        val container = this.container as VerticalSearchRecyclerViewContainer?
        if (container != null) {
            // Nothing happens when no container is bound or the container has no swipe callback;
            // the callback receives the container's tab type.
            val onSwipeRefresh = container.onSwipeRefresh
            if (onSwipeRefresh != null) {
                onSwipeRefresh.invoke(container.tabType)
            }
        }
    }

    override fun handleClick(sourceId: Int, view: View?) {
        val container = this.container as VerticalSearchRecyclerViewContainer?
        if (container != null) {
            // sourceId is ignored because the map button layout is the only view given
            // mClickListener; a missing container or map button makes the click do nothing.
            val mapButton = container.mapButton
            if (mapButton != null) {
                mapButton.onClick.invoke()
            }
        }
    }

    // Dirty flags: 0x1 spacing, 0x2 refresh, 0x4 map label, 0x8 list loading, 0x10 map hidden,
    // 0x20 container, 0x40 initial bind, 0x200/0x400 map hidden or shown,
    // 0x800 empty view, 0x100/0x1000 padding and list view when loaded
    override fun executeBindings() {
        // Reading and clearing the flags under the lock means a change flagged while this pass
        // runs stays set for the next pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val container = this.container as VerticalSearchRecyclerViewContainer?
        var headerViewState: ListItemsSource? = null
        // These defaults are what the views get when the container is null: no header, a null
        // label visibility, map button hidden and the list not loaded.
        var hasHeader = false
        var mapLabelVisible: Boolean? = null
        var mapButtonShown = false
        var isLoaded = false
        var onUpdateFirstVisibleRange: ((IntRange) -> Unit)? = null
        var onScrollStateChanged: ((Int, IntRange) -> Unit)? = null
        var refreshing = false
        var spacing: RecyclerViewItemSpacing? = null
        var onLoadMore: (() -> Unit)? = null
        var onUpdateFirstVisiblePosition: ((Int) -> Unit)? = null

        // 0x7f covers every flag set from outside this pass; 0x100 and the higher bits are only
        // derived inside it.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // The header source and the scroll callbacks are read only when the container changes
            // or on the initial bind, because no registration watches them.
            if ((dirtyFlags and 0x60L) != 0L) {
                if (container != null) {
                    headerViewState = container.headerViewState
                    onUpdateFirstVisibleRange = container.onUpdateFirstVisibleRange
                    onScrollStateChanged = container.onScrollStateChanged
                    onLoadMore = container.onLoadMore
                    onUpdateFirstVisiblePosition = container.onUpdateFirstVisiblePosition
                }
                // A null header source hides the app bar in the 0x60 block below.
                hasHeader = headerViewState != null
            }
            if ((dirtyFlags and 0x61L) != 0L) {
                val spacingState = container?.spacingState
                // Registration slot 0 now follows the current container's spacing flow, so a later
                // emission sets 0x1 through onFieldChange().
                s_2.updateStateFlowRegistration(this, 0, spacingState)
                spacing = if (spacingState != null) {
                    (spacingState as ObservableField).value as RecyclerViewItemSpacing?
                } else {
                    null
                }
            }
            if ((dirtyFlags and 0x74L) != 0L) {
                val mapButton = container?.mapButton
                if ((dirtyFlags and 0x64L) != 0L) {
                    val labelVisibleState = mapButton?.labelVisibleState
                    s_2.updateStateFlowRegistration(this, 2, labelVisibleState)
                    mapLabelVisible = labelVisibleState?.value as Boolean?
                }
                val mapHiddenDirty = dirtyFlags and 0x70L
                if (mapHiddenDirty != 0L) {
                    val hiddenState = mapButton?.hiddenState
                    s_2.updateStateFlowRegistration(this, 4, hiddenState)
                    // safeUnbox turns a null hidden value into false, so a missing hidden state
                    // counts as shown.
                    val hidden = p_2.safeUnbox(hiddenState?.value as Boolean?)
                    mapButtonShown = !hidden
                    if (mapHiddenDirty != 0L) {
                        // 0x400 marks the button as shown and 0x200 as hidden; only 0x400 is read
                        // below.
                        dirtyFlags = if (!hidden) dirtyFlags or 0x400L else dirtyFlags or 0x200L
                    }
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val refresh = container?.refresh
                updateLiveDataRegistration(1, refresh)
                // A null refresh value unboxes to false, so the spinner stops.
                refreshing = p_2.safeUnbox(refresh?.value as Boolean?)
            }
            val listLoadingDirty = dirtyFlags and 0x68L
            if (listLoadingDirty != 0L) {
                val listLoadingState = container?.listLoadingState
                s_2.updateStateFlowRegistration(this, 3, listLoadingState)
                val loadingType = if (listLoadingState != null) {
                    (listLoadingState as ObservableField).value as ListLoadingType?
                } else {
                    null
                }
                // A null state, or any type other than LOADED, counts as not loaded.
                isLoaded = loadingType == ListLoadingType.LOADED
                if (listLoadingDirty != 0L) {
                    // 4352 is 0x1100, the padding and result-rows bits, and 2176 is 0x880, which
                    // holds the empty-view bit 0x800. Example: LOADED sets 0x1100, so both padding
                    // and rows come from the container. LOADING sets 0x880, so the padding becomes
                    // ZERO and the rows come from emptyViewState.
                    dirtyFlags = dirtyFlags or if (isLoaded) 4352L else 2176L
                }
            }
        }

        // Example: hidden false sets 0x400, so the button is visible on an EVENT tab and not
        // visible on any other tab; hidden true leaves it not visible.
        var mapButtonVisible =
            (dirtyFlags and 0x400L) != 0L && container?.tabType == SearchCategory.EVENT
        val emptyViewState =
            if ((dirtyFlags and 0x800L) != 0L && container != null) container.emptyViewState else null
        var padding =
            if ((dirtyFlags and 0x100L) != 0L && container != null) container.horizontalPadding else null
        var listViewState =
            if ((dirtyFlags and 0x1000L) != 0L && container != null) container.recyclerViewState else null
        val listLoadingDirty = dirtyFlags and 0x68L
        // When the loading state is clean, padding and rows are nulled here, but the 0x68-guarded
        // block below then leaves the list untouched.
        if (listLoadingDirty != 0L) {
            if (!isLoaded) {
                padding = CardPadding.ZERO
            }
            if (!isLoaded) {
                listViewState = emptyViewState
            }
        } else {
            listViewState = null
            padding = null
        }
        val mapHiddenDirty = dirtyFlags and 0x70L
        if (mapHiddenDirty == 0L || !mapButtonShown) {
            mapButtonVisible = false
        }

        // Runs when the container changes or on the initial bind; the header rows and every scroll
        // callback are replaced together.
        if ((dirtyFlags and 0x60L) != 0L) {
            (tertiaryView as AppBarLayout).setVisible(hasHeader)
            (headerRecyclerView as RecyclerView).setListState(headerViewState)
            val listRecyclerView = this.listRecyclerView as RecyclerView
            val layoutManager = listRecyclerView.layoutManager
            // The old listener is removed first, so binding a second container does not leave two
            // first-position listeners that report to different callbacks.
            firstVisibleItemListener?.let { listRecyclerView.removeOnScrollListener(it) }
            firstVisibleItemListener = null
            // Only a LinearLayoutManager or one of its subclasses gets a first-position listener;
            // with any other manager, or with none set yet, the position callback is not hooked
            // up.
            if (layoutManager is LinearLayoutManager) {
                val listener = FirstVisibleItemListener(layoutManager, onUpdateFirstVisiblePosition)
                listRecyclerView.addOnScrollListener(listener)
                firstVisibleItemListener = listener
            }
            (this.listRecyclerView as RecyclerView).setOnUpdateFirstVisibleRange(
                onUpdateFirstVisibleRange
            )
            (this.listRecyclerView as RecyclerView).setOnLoadMore(
                onLoadMore,
                onScrollStateChanged
            )
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            (secondaryView as AppCompatTextView).setVisible(mapLabelVisible)
        }
        // This runs once, on the initial bind, because only invalidateAll() sets 0x40.
        if ((dirtyFlags and 0x40L) != 0L) {
            (primaryView as ConstraintLayout).setOnClickListener(mClickListener)
            (swipeRefreshLayout as SwipeRefreshLayout).applySwipeRefreshStyle()
            (swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(mRefreshListener)
        }
        if (mapHiddenDirty != 0L) {
            (primaryView as ConstraintLayout).setVisible(mapButtonVisible)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            (listRecyclerView as RecyclerView).setItemSpacing(spacing)
        }
        // Padding and rows change only when the loading state, the container or the initial bind
        // is dirty.
        if (listLoadingDirty != 0L) {
            (listRecyclerView as RecyclerView).setHorizontalPadding(padding)
            // Rows of another state (another search's, or the empty-result card after results) start at the list's top:
            // their rows have no ids, so diffed they would keep the old rows' place and leave the card scrolled off.
            if (listViewState !== shownListState) ((listRecyclerView as RecyclerView).adapter as? app.diff.ItemAdapter)?.submitList(null, null)
            // The list state is recorded on every list pass, so the next identity check compares
            // against what was just handed to the list.
            shownListState = listViewState
            (listRecyclerView as RecyclerView).setListState(listViewState)
        }
        // The spinner follows the refresh value only when it, the container or the initial bind is
        // dirty.
        if ((dirtyFlags and 0x62L) != 0L) {
            (swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = refreshing
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including the initial-bind bit before the first pass.
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Setting only 0x40 refreshes every group, because each mask in executeBindings() includes 0x40.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps two view ids to slots 7 and 8 of the nine-slot bindings array; these are the two
         * views cast at the start of init.
         */
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(2131362381, 7)
            viewsWithIds.put(2131362114, 8)
        }
    }
}
