/*
 * Binds a ReviewRecyclerViewWithVerticalHeaderStateContainer to a review screen that has an app
 * bar, two header lists and a review list inside a swipe-refresh layout. When the container is set
 * (variable 53), or when its list-state, refresh or scroll-position live data changes, a bit is
 * set in mDirtyFlags under the object's lock. executeBindings() takes and clears the bits, reads
 * what their masks call for and pushes it to the views. An EMPTY list state swaps the review rows
 * for the container's empty-view rows, and a container id above zero shows the category header
 * list. Swipe refresh and load-more come back through onSwipeRefresh() and onLoadMore(), which
 * pass the container id to the container's callbacks.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import app.ui.binding.AnyLiveData as P_2
import app.ui.binding.AnyMutableLiveData as V_2
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.applySwipeRefreshStyle
import app.binding.adapters.DelayedCategoryScrollCoroutine
import app.binding.adapters.scrollToPosition; import app.binding.adapters.setOnLoadMore; import app.binding.adapters.setRecycledViewPool
import app.binding.callback.LoadMoreListener as OnFieldChangeListener
import app.callback.OnSwipeRefreshListener
import app.callback.RefreshListener
import app.coroutines.CoroutineLauncher
import app.list.ListItemsSource
import app.binding.adapters.setListState
import app.paging.LoadMoreCallback as TaskRunner
import app.navigation.DialogHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer

/**
 * Implements OnSwipeRefreshListener and the load-more listener interface, so the two listeners
 * built in init can call back into this binding.
 */
class ReviewListBinding private constructor(
    component: DataBindingComponent?,
    view: View?,
    bindings: Array<Any?>
) : ViewBindingBase(
    component,
    view,
    bindings[1] as AppBarLayout?,
    bindings[0] as CoordinatorLayout?,
    bindings[2] as RecyclerView?,
    bindings[3] as RecyclerView?,
    bindings[5] as RecyclerView?,
    bindings[4] as SwipeRefreshLayout?
), OnSwipeRefreshListener, OnFieldChangeListener {

    /**
     * Starts with every bit set, but init calls invalidateAll(), which replaces this with only the
     * initial-bind bit.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Built in init with this binding and id 1; the initial bind makes it the swipe-refresh
     * layout's listener.
     */
    val mRefreshListener: RefreshListener

    /**
     * Built in init with this binding and id 2; the initial bind hands it to setOnLoadMore on the
     * review list, which leads back to onLoadMore().
     */
    val mScrollListener: TaskRunner

    /** The container's app bar listener attached to the app bar, so a replaced container's is taken off. */
    private var boundAppBarListener: app.callbacks2.AbstractTextCallback? = null

    /**
     * mapBindings fills an eight-slot array, and viewsWithIds places two of its views at slots 6
     * and 7.
     */
    constructor(component: DataBindingComponent?, view: View?) :
        this(component, view, p_2.mapBindings(component, view, 8, null, viewsWithIds))

    init {
        bindings[6] as CollapsingToolbarLayout?
        bindings[7] as LinearLayout?
        (primaryView as AppBarLayout).tag = null
        (secondaryView as CoordinatorLayout).tag = null
        (headerRecyclerView as RecyclerView).tag = null
        (tertiaryView as RecyclerView).tag = null
        (listRecyclerView as RecyclerView).tag = null
        (swipeRefreshLayout as SwipeRefreshLayout).tag = null
        // The bound views' tags are cleared just above, and then the root is tagged with this
        // binding.
        setRootTag(view)
        // Both listeners must exist before invalidateAll() schedules the first pass, because the 0x10 block in
        // executeBindings() attaches them.
        mRefreshListener = RefreshListener(this, 1)
        mScrollListener = TaskRunner(this, 2)
        invalidateAll()
    }

    // Observed fields: 0 list state, 1 refresh, 2 scroll position
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // Local ids match the registration slots used in executeBindings(); any other id returns
        // false and marks nothing dirty.
        when (localFieldId) {
            0 -> {
                return onChangeListState(value as V_2?, fieldId)
            }
            1 -> {
                return onChangeRefresh(value as P_2?, fieldId)
            }
            2 -> {
                return onChangeScrollPosition(value as P_2?, fieldId)
            }
        }
        return false
    }

    // A field id of 0 means that every property changed
    private fun onChangeListState(listState: V_2?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        // The same lock guards the read-and-clear in executeBindings(), so a flag set here is never lost.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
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

    private fun onChangeScrollPosition(scrollPosition: P_2?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    override fun onSwipeRefresh() {
        val container = this.container as ReviewRecyclerViewWithVerticalHeaderStateContainer?
        if (container != null) {
            // Nothing happens when no container is bound or the container has no swipe callback;
            // the callback receives the container id.
            val onSwipeRefresh = container.onSwipeRefresh
            if (onSwipeRefresh != null) {
                onSwipeRefresh.invoke(container.id)
            }
        }
    }

    override fun onLoadMore() {
        val container = this.container as ReviewRecyclerViewWithVerticalHeaderStateContainer?
        if (container != null) {
            // Called back through mScrollListener; it forwards the container id and does nothing
            // when there is no container or no load-more callback.
            val onLoadMore = container.onLoadMore
            if (onLoadMore != null) {
                onLoadMore.invoke(container.id)
            }
        }
    }

    // Variable id 53 is the container
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable 53 is accepted. 0x8 is in every group mask, so a new container re-reads
        // all of its live data, header states and app bar listener.
        if (53 == variableId) {
            container = variable as ReviewRecyclerViewWithVerticalHeaderStateContainer?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Dirty flags: 0x1 list state, 0x2 refresh, 0x4 scroll position, 0x8 container,
    // 0x10 initial bind, 0x20/0x40 list or empty view, 0x80/0x100 header hidden or shown
    override fun executeBindings() {
        // Reading and clearing under the same lock that onFieldChange() uses keeps a flag set
        // during this pass for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val container = this.container as ReviewRecyclerViewWithVerticalHeaderStateContainer?
        var isEmpty = false
        var headerFilterState: ListItemsSource? = null
        var id = 0L
        var refreshing = false
        var scrollPosition: Int? = null
        var recycledViewPool: RecyclerView.RecycledViewPool? = null
        var headerVisibility = 0
        var expanded = false
        var headerCategoryState: ListItemsSource? = null
        var appBarListener: app.callbacks2.AbstractTextCallback? = null

        // 0x1f covers every flag set from outside this pass; 0x20 and the higher bits are derived
        // here.
        if ((dirtyFlags and 0x1fL) != 0L) {
            val listStateDirty = dirtyFlags and 0x19L
            if (listStateDirty != 0L) {
                val listState = container?.listState
                // Registration slot 0 follows the current container's list state, so its later
                // changes set 0x1.
                updateLiveDataRegistration(0, listState)
                // A null value, or any state other than EMPTY, keeps the review rows.
                isEmpty = (listState?.value as ListLoadingType?) == ListLoadingType.EMPTY
                if (listStateDirty != 0L) {
                    // 0x40 selects the empty-view rows and 0x20 the review rows. Example: EMPTY
                    // sets 0x40, so listViewState below becomes emptyViewState.
                    dirtyFlags = if (isEmpty) dirtyFlags or 0x40L else dirtyFlags or 0x20L
                }
            }
            val containerDirty = dirtyFlags and 0x18L
            if (containerDirty != 0L) {
                if (container != null) {
                    headerFilterState = container.headerFilterState
                    recycledViewPool = container.recycledViewPool
                    id = container.id
                    appBarListener = container.appBarStateChangeListener
                    headerCategoryState = container.headerCategoryState
                }
                // Example: id 0, which is also what a missing container leaves, sets 0x80 and
                // gives GONE; id 5 sets 0x100 and gives VISIBLE.
                val hasId = id > 0L
                if (containerDirty != 0L) {
                    dirtyFlags = dirtyFlags or if (hasId) 256L else 128L
                }
                headerVisibility = if (hasId) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val refresh = container?.refresh
                updateLiveDataRegistration(1, refresh)
                // A null refresh value unboxes to false, so the spinner stops.
                refreshing = p_2.safeUnbox(refresh?.value as Boolean?)
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val scrollPositionState = container?.scrollPosition
                updateLiveDataRegistration(2, scrollPositionState)
                // A null position unboxes to 0, so the app bar is expanded; any other position
                // collapses it.
                scrollPosition = scrollPositionState?.value as Int?
                expanded = p_2.safeUnbox(scrollPosition) == 0
            }
        }

        val emptyViewState =
            if ((dirtyFlags and 0x40L) != 0L && container != null) container.emptyViewState else null
        val recyclerViewState =
            if ((dirtyFlags and 0x20L) != 0L && container != null) container.recyclerViewState else null
        val listStateDirty = dirtyFlags and 0x19L
        // With the list state clean this is null, but the review list is only written when a 0x19
        // bit is set.
        val listViewState = if (listStateDirty != 0L) {
            if (!isEmpty) recyclerViewState else emptyViewState
        } else {
            null
        }

        // App bar expansion and the list's scroll position are applied together whenever the
        // position, the container or the initial bind is dirty.
        if ((dirtyFlags and 0x1cL) != 0L) {
            (primaryView as AppBarLayout).setExpanded(expanded)
            (listRecyclerView as RecyclerView).scrollToPosition(scrollPosition, null)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            (headerRecyclerView as RecyclerView).visibility = headerVisibility
            val headerRecyclerView = this.headerRecyclerView as RecyclerView
            // Only a container whose id is 1 starts the delayed category scroll, launched in the
            // lifecycle scope of the header's view-tree owner; when no owner is found, no scroll
            // is started.
            if (id == 1L) {
                val lifecycleOwner = headerRecyclerView.findViewTreeLifecycleOwner()
                if (lifecycleOwner != null) {
                    CoroutineLauncher.launch(
                        lifecycleOwner.lifecycleScope,
                        null,
                        null,
                        DelayedCategoryScrollCoroutine(headerCategoryState, headerRecyclerView, null),
                        3
                    )
                }
            }
            (this.headerRecyclerView as RecyclerView).setListState(headerCategoryState)
            (tertiaryView as RecyclerView).setListState(headerFilterState)
            (listRecyclerView as RecyclerView).setRecycledViewPool(recycledViewPool)
            // The container's listener hears the app bar's offset changes in place of the one bound before.
            boundAppBarListener?.let { (primaryView as AppBarLayout).removeOnOffsetChangedListener(it) }
            boundAppBarListener = appBarListener
            appBarListener?.let { (primaryView as AppBarLayout).addOnOffsetChangedListener(it) }
        }
        // This runs only on the initial bind, because invalidateAll() is the only place that sets 0x10.
        if ((dirtyFlags and 0x10L) != 0L) {
            val headerRecyclerView = this.headerRecyclerView as RecyclerView
            // 2131165448 is a dimension resource
            DialogHelper.applyDimension(headerRecyclerView, 2131165448, headerRecyclerView, 0.0f)
            val listRecyclerView = this.listRecyclerView as RecyclerView
            // A fixed size lets the list skip a full relayout of itself when only its contents
            // change.
            listRecyclerView.setHasFixedSize(true)
            (this.listRecyclerView as RecyclerView).setOnLoadMore(mScrollListener, null)
            (swipeRefreshLayout as SwipeRefreshLayout).setOnRefreshListener(mRefreshListener)
            (swipeRefreshLayout as SwipeRefreshLayout).applySwipeRefreshStyle()
        }
        // The review list gets either the review rows or the empty-view rows chosen above.
        if (listStateDirty != 0L) {
            (listRecyclerView as RecyclerView).setListState(listViewState)
        }
        // The spinner follows the refresh value only when it, the container or the initial bind is
        // dirty.
        if ((dirtyFlags and 0x1aL) != 0L) {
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
     * Setting only 0x10 still refreshes everything, because every group mask in executeBindings() includes 0x10.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps two view ids to slots 6 and 7 of the eight-slot bindings array; these are the two
         * views cast at the start of init.
         */
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            viewsWithIds.put(2131362381, 6)
            viewsWithIds.put(2131362945, 7)
        }
    }
}
