/*
 * Binds a collapsing app bar with a header list, plus a main list, to a
 * VerticalRecyclerViewWithHeaderStateContainer. Only the container's list-state LiveData is
 * observed. Its changes, a new container and invalidateAll set dirty bits 0x1, 0x2 and 0x4, and
 * executeBindings derives selector bits from whether the list state is EMPTY. An empty list shows
 * the container's empty view state with zero paddings, and any other state shows the regular list
 * state with the container's paddings. Paging events from the main list reach the container's
 * onLoadMore with its id.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as V_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.addPagingScrollListener; import app.binding.adapters.setHorizontalPadding; import app.binding.adapters.setItemSpacingAndPadding
import app.binding.callback.LoadMoreListener
import app.list.DiffListManager
import app.list.binding.ListBindingAdapter
import app.paging.LoadMoreCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithHeaderStateContainer

class VerticalRecyclerViewWithHeaderStateBinding : GenericItemBinding, LoadMoreListener {
    /**
     * Bits 0x1, 0x2 and 0x4 mark a list-state change, a new container and a full rebind; higher
     * bits are set only inside executeBindings.
     */
    var mDirtyFlags: Long
    /**
     * Source id 1; it is attached to the main list as its paging listener during the full-rebind
     * pass.
     */
    val scrollListener: LoadMoreCallback
    /** The container's app bar listener attached to the app bar, so a replaced container's is taken off. */
    private var boundAppBarListener: app.callbacks2.AbstractTextCallback? = null
    /** The app bar under the name this binding uses. */
    private val appBarLayout get() = primaryView

    /**
     * Five slots; sViewsWithIds supplies slot 4, the collapsing toolbar.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds))

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(component, view, bindings[1] as AppBarLayout, bindings[2] as RecyclerView, bindings[3] as RecyclerView) {
        // invalidateAll below replaces this with the single full-rebind bit 0x4.
        mDirtyFlags = -1
        bindings[4] as CollapsingToolbarLayout
        (appBarLayout as AppBarLayout).setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        (secondaryView as RecyclerView).setTag(null)
        (tertiaryView as RecyclerView).setTag(null)
        setRootTag(view)
        scrollListener = LoadMoreCallback(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) {
            return true
        }
        }
        return false
    }

    override fun invalidateAll() {
        // 0x4 matches both the 0x7 and 0x6 masks, so a full rebind redraws everything and also
        // adds the paging listener.
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot 0 is the list-state LiveData, the only observable registered here; any other slot
        // is ignored.
        if (localFieldId != 0) {
            return false
        }
        return onChangeDataListState(`object` as V_2<*>?, fieldId)
    }

    private fun onChangeDataListState(ListState: V_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 53 is accepted; the container is stored in the inherited data field and bit 0x2
        // is set.
        if (53 == variableId) {
            data = variable as VerticalRecyclerViewWithHeaderStateContainer?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Calls the container's onLoadMore with the container's id; with no container or no callback,
     * nothing happens.
     */
    override fun onLoadMore() {
        val data = this.data as VerticalRecyclerViewWithHeaderStateContainer?
        if (data != null) {
            val onLoadMore = data.onLoadMore
            if (onLoadMore != null) {
                onLoadMore.invoke(data.id)
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val data = this.data as VerticalRecyclerViewWithHeaderStateContainer?
        val bindDirty = dirtyFlags and 0x7L
        var dataListStateEMPTY: Boolean
        var backgroundColor: Int
        var headerViewState: DiffListManager?
        var appBarListener: app.callbacks2.AbstractTextCallback? = null
        if (bindDirty != 0L) {
            // Header fields are read only for a new container or a full rebind. On a
            // list-state-only change they get defaults, but those are not applied, because the
            // header block needs 0x6.
            if ((dirtyFlags and 0x6L) != 0L && data != null) {
                headerViewState = data.headerViewState
                backgroundColor = data.backgroundColor
                appBarListener = data.appBarStateChangeListener
            } else {
                backgroundColor = 0
                headerViewState = null
            }
            val listState: LiveData<*>? = if (data != null) data.listState else null
            // Re-registering moves observation to the current container's list state, or stops it
            // when there is none.
            updateLiveDataRegistration(0, listState)
            var a: Any? = null
            if (listState != null) {
                a = listState.value as ListLoadingType?
            }
            // A missing list state or a null value counts as not empty.
            dataListStateEMPTY = a == ListLoadingType.EMPTY
            if (bindDirty != 0L) {
                // EMPTY sets 0x150, whose 0x100 selects the container's empty view state. Any
                // other state sets 0xa8, which selects recycler view state (0x80), vertical
                // padding (0x20) and horizontal padding (0x8).
                if (dataListStateEMPTY) {
                    dirtyFlags = dirtyFlags or 0x150L
                } else {
                    dirtyFlags = dirtyFlags or 0xa8L
                }
            }
        } else {
            headerViewState = null
            dataListStateEMPTY = false
            backgroundColor = 0
        }
        var emptyViewState: DiffListManager? =
            if ((dirtyFlags and 0x100L) != 0L && data != null) data.emptyViewState else null
        var horizontalPadding: CardPadding? =
            if ((dirtyFlags and 0x8L) != 0L && data != null) data.horizontalPadding else null
        val recyclerViewState: DiffListManager? =
            if ((dirtyFlags and 0x80L) != 0L && data != null) data.recyclerViewState else null
        var verticalPadding: CardPadding? =
            if ((dirtyFlags and 0x20L) != 0L && data != null) data.vericalPadding else null
        val listDirty = dirtyFlags and 0x7L
        // Example: an EMPTY list binds emptyViewState with both paddings ZERO. Any other state
        // binds recyclerViewState with the container's paddings, and a padding that is null is not
        // applied.
        if (listDirty != 0L) {
            if (dataListStateEMPTY) {
                horizontalPadding = CardPadding.ZERO
            }
            if (dataListStateEMPTY) {
                verticalPadding = CardPadding.ZERO
            }
            if (!dataListStateEMPTY) {
                emptyViewState = recyclerViewState
            }
        } else {
            emptyViewState = null
            horizontalPadding = null
            verticalPadding = null
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // The header list receives headerViewState, and the main list gets the container's
            // background color.
            ListBindingAdapter.bindViewState(secondaryView as RecyclerView, headerViewState)
            val colorDrawable = ColorDrawable(backgroundColor)
            (tertiaryView as RecyclerView).setBackground(colorDrawable)
            // The container's listener hears the app bar's offset changes in place of the one bound before.
            boundAppBarListener?.let { (appBarLayout as AppBarLayout).removeOnOffsetChangedListener(it) }
            boundAppBarListener = appBarListener
            appBarListener?.let { (appBarLayout as AppBarLayout).addOnOffsetChangedListener(it) }
        }
        if (listDirty != 0L) {
            // A null padding skips its adapter call, which leaves the list's earlier padding in
            // place.
            horizontalPadding?.let { (tertiaryView as RecyclerView).setHorizontalPadding(it) }
            verticalPadding?.let { (tertiaryView as RecyclerView).setItemSpacingAndPadding(it, 1, 1, null, CardPadding.DefaultBottom104) }
            ListBindingAdapter.bindViewState(tertiaryView as RecyclerView, emptyViewState)
        }
        // Only a full rebind adds the paging listener, so ordinary data changes do not add it
        // again.
        if ((dirtyFlags and 0x4L) != 0L) {
            (tertiaryView as RecyclerView).addPagingScrollListener(scrollListener, null)
        }
    }

    companion object {
        // Maps view ids to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            val sparseArray = SparseIntArray()
            sViewsWithIds = sparseArray
            // Only slot 4, the collapsing toolbar, is found by id; the other slots carry binding
            // tags that the constructor clears.
            sparseArray.put(2131362381, 4)
        }
    }
}
