/*
 * Binds a reservation list screen to a VerticalRecyclerViewReservationStateContainer. The screen
 * is a collapsing app bar with an image and a header list, plus a main list inside a
 * swipe-to-refresh layout. The container's login state, list state and refresh flag are observed,
 * and their callbacks and setVariable only set low dirty bits. executeBindings turns those low
 * bits into higher selector bits that pick which container fields to read. Login and list state
 * together choose the main list's view state and padding, and swipe and paging events go to the
 * container's callbacks with its id.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.enableRefresh; import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.addPagingScrollListener; import app.binding.adapters.setHorizontalPadding; import app.binding.adapters.setItemSpacingAndPadding
import app.binding.callback.LoadMoreListener
import app.callbacks2.AbstractTextCallback
import app.callback.OnSwipeRefreshListener as RefreshListener
import app.callback.RefreshListener as SwipeRefreshCallback
import app.navigation.DialogHelper
import kotlinx.coroutines.flow.StateFlow
import app.list.DiffListManager
import app.list.binding.ListBindingAdapter
import app.paging.LoadMoreCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.LoginStateType
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer

class VerticalRecyclerViewReservationStateBinding : BaseLayoutBinding, LoadMoreListener, RefreshListener {
    /**
     * Bits 0x1, 0x2 and 0x4 mark login state, list state and refresh changes, 0x8 a new container
     * and 0x10 a full rebind. Higher bits are set only inside executeBindings, where they select
     * which container fields to read.
     */
    var mDirtyFlags: Long
    val imageView: ImageView
    /**
     * Source id 2; it is added to the main list as its paging scroll listener during the
     * full-rebind pass.
     */
    val scrollListener: LoadMoreCallback
    /**
     * Source id 1; it becomes the swipe layout's refresh listener during the full-rebind pass.
     */
    val refreshListener: SwipeRefreshCallback
    /** The container's app bar listener attached to the app bar, so a replaced container's is taken off. */
    private var boundAppBarListener: AbstractTextCallback? = null
    /** The app bar under the name this binding uses. */
    private val appBarLayout get() = headerView

    /**
     * Seven slots; sViewsWithIds supplies slot 6, the collapsing toolbar.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            7,
            null,
            sViewsWithIds
        )
    )

    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[1] as AppBarLayout,
        bindings[2] as RecyclerView,
        bindings[5] as RecyclerView,
        bindings[4] as SwipeRefreshLayout
    ) {
        // invalidateAll below replaces this with the single full-rebind bit 0x10.
        mDirtyFlags = -1
        bindings[6] as CollapsingToolbarLayout
        (appBarLayout as AppBarLayout).setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        imageView = bindings[3] as ImageView
        imageView.setTag(null)
        (footerView as RecyclerView).setTag(null)
        (contentView as RecyclerView).setTag(null)
        (extraView as SwipeRefreshLayout).setTag(null)
        setRootTag(view)
        scrollListener = LoadMoreCallback(this, 2)
        refreshListener = SwipeRefreshCallback(this, 1)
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
        // 0x10 matches every mask executeBindings uses (0x18, 0x1a, 0x1b, 0x1c, 0x1f), so one pass
        // redraws everything and also attaches the listeners.
        synchronized(this) { mDirtyFlags = 16 }
        requestRebind()
    }

    /**
     * Slots follow the registration calls in executeBindings: 0 is login state, 1 list state and 2
     * the refresh LiveData. Any other slot is ignored.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDataLoginState(`object` as StateFlow<*>?, fieldId)
            1 -> return onChangeDataListState(`object` as StateFlow<*>?, fieldId)
            2 -> return onChangeDataRefresh(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeDataLoginState(LoginState: StateFlow<*>?, fieldId: Int): Boolean {
        // Only field id 0, meaning the value itself changed, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeDataListState(ListState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeDataRefresh(Refresh: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 53 is accepted. The container goes into the inherited firstItem field, and bit
        // 0x8 marks every container-dependent part dirty.
        if (53 == variableId) {
            firstItem = variable as VerticalRecyclerViewReservationStateContainer?
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Calls the container's onSwipeRefresh with the container's id; with no container or no
     * callback, nothing is called.
     */
    override fun onSwipeRefresh() {
        val firstItem = this.firstItem as VerticalRecyclerViewReservationStateContainer?
        if (firstItem != null) {
            val onSwipeRefresh = firstItem.onSwipeRefresh
            if (onSwipeRefresh != null) {
                onSwipeRefresh.invoke(firstItem.id)
            }
        }
    }

    /**
     * Forwards paging the same way, through the container's onLoadMore and its id.
     */
    override fun onLoadMore() {
        val firstItem = this.firstItem as VerticalRecyclerViewReservationStateContainer?
        if (firstItem != null) {
            val onLoadMore = firstItem.onLoadMore
            if (onLoadMore != null) {
                onLoadMore.invoke(firstItem.id)
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // The flags are copied and cleared under the lock, so changes arriving mid-pass set bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val firstItem = this.firstItem as VerticalRecyclerViewReservationStateContainer?
        var imageVisible: Boolean
        var footerDimension: Float
        var listState: StateFlow<*>?
        var listLoadingType: ListLoadingType?
        var dataListStateEMPTY: Boolean
        var dataLoginStateNOTLOGINED: Boolean
        var refreshing: Boolean
        var topPadding: CardPadding?
        var headerViewState: DiffListManager?
        var backgroundColor: Int
        var appBarListener: AbstractTextCallback? = null
        // Nothing in this block runs unless one of the five low bits is set; the else branch gives
        // each value a neutral default.
        if ((dirtyFlags and 0x1fL) != 0L) {
            val headerDirty = dirtyFlags and 0x18L
            // Header values depend only on the container, so only a new container (0x8) or a full
            // rebind (0x10) re-reads them.
            if (headerDirty != 0L) {
                val id: Long
                if (firstItem != null) {
                    headerViewState = firstItem.headerViewState
                    id = firstItem.id
                    backgroundColor = firstItem.backgroundColor
                    appBarListener = firstItem.appBarStateChangeListener
                } else {
                    id = 0L
                    backgroundColor = 0
                    headerViewState = null
                }
                // With no container the id is 0. Example: id 1 shows the image and picks the
                // second footer dimension, id 0 hides it and picks the first, and any other id
                // hides it and picks the second.
                imageVisible = id == 1L
                val defaultHeight = id == 0L
                if (headerDirty != 0L) {
                    // Bits 0x40 and 0x20 record which height was chosen; the dimension itself is
                    // read directly below.
                    dirtyFlags = dirtyFlags or (if (defaultHeight) 64L else 32L)
                }
                footerDimension = (footerView as RecyclerView).resources.getDimension(
                    if (defaultHeight) 2131165457 else 2131165459
                )
            } else {
                backgroundColor = 0
                imageVisible = false
                footerDimension = 0.0f
                headerViewState = null
            }
            // 0x1a covers a list-state change, a new container or a full rebind. List state is
            // re-registered on slot 1 and its value decides between empty and non-empty.
            if ((dirtyFlags and 0x1aL) != 0L) {
                if (firstItem != null) {
                    topPadding = firstItem.topPadding
                    listState = firstItem.listState
                } else {
                    topPadding = null
                    listState = null
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, listState)
                listLoadingType = if (listState != null) {
                    listState.value as ListLoadingType?
                } else {
                    null
                }
                dataListStateEMPTY = listLoadingType == ListLoadingType.EMPTY
                // The 0x80/0x100 choice needs 0x800, which the login step below sets, so the block
                // after the login step makes that choice once 0x800 is known.
                if ((dirtyFlags and 0x800L) != 0L) {
                    dirtyFlags = if (dataListStateEMPTY) {
                        dirtyFlags or 0x100L
                    } else {
                        dirtyFlags or 0x80L
                    }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                    // An EMPTY list sets 0x4000 and any other state sets 0x2000; only 0x2000 leads
                    // to reading the container's vertical padding.
                    dirtyFlags = if (dataListStateEMPTY) {
                        dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags or 0x2000L
                    }
                }
            } else {
                dataListStateEMPTY = false
                topPadding = null
                listState = null
                listLoadingType = null
            }
            // Covers login, list, container or full rebind. NOT_LOGINED sets 0x1000 and 0x400,
            // which selects the login view state; any other login state sets 0x800 and 0x200,
            // which lets the list's own states be chosen.
            val loginDirty = dirtyFlags and 0x1bL
            if (loginDirty != 0L) {
                val loginState: StateFlow<*>? = if (firstItem != null) firstItem.loginState else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loginState)
                dataLoginStateNOTLOGINED =
                    (if (loginState != null) loginState.value as LoginStateType? else null) == LoginStateType.NOT_LOGINED
                if (loginDirty != 0L) {
                    dirtyFlags = if (dataLoginStateNOTLOGINED) {
                        dirtyFlags or 0x1400L
                    } else {
                        dirtyFlags or 0xa00L
                    }
                }
            } else {
                dataLoginStateNOTLOGINED = false
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                val refresh: LiveData<*>? = if (firstItem != null) firstItem.refresh else null
                updateLiveDataRegistration(2, refresh)
                refreshing = ViewDataBinding.safeUnbox(if (refresh != null) refresh.value as Boolean? else null)
            } else {
                refreshing = false
            }
        } else {
            footerDimension = 0.0f
            refreshing = false
            headerViewState = null
            dataLoginStateNOTLOGINED = false
            backgroundColor = 0
            listState = null
            listLoadingType = null
            dataListStateEMPTY = false
            imageVisible = false
            topPadding = null
        }
        var loginViewState: DiffListManager?
        var horizontalPaddingZero: Boolean
        // Runs when the login step set 0x200, 0x800 or 0x1000. In the logged-in case (0xa00) it
        // re-registers and re-reads list state, so the empty/non-empty selector bits can now use
        // 0x800.
        if ((dirtyFlags and 0x1a00L) != 0L) {
            loginViewState = if ((dirtyFlags and 0x1000L) != 0L && firstItem != null) firstItem.loginViewState else null
            if ((dirtyFlags and 0xa00L) != 0L) {
                if (firstItem != null) {
                    listState = firstItem.listState
                }
                horizontalPaddingZero = true
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, listState)
                dataListStateEMPTY =
                    (if (listState != null) listState.value as ListLoadingType? else listLoadingType) == ListLoadingType.EMPTY
                if ((dirtyFlags and 0x800L) != 0L) {
                    dirtyFlags = if (dataListStateEMPTY) {
                        dirtyFlags or 0x100L
                    } else {
                        dirtyFlags or 0x80L
                    }
                }
                if ((dirtyFlags and 0x1aL) != 0L) {
                    if (dataListStateEMPTY) {
                        dirtyFlags = dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                }
            } else {
                horizontalPaddingZero = true
            }
        } else {
            horizontalPaddingZero = true
            loginViewState = null
        }
        val paddingDirty = dirtyFlags and 0x1bL
        if (paddingDirty != 0L) {
            // Not logged in always drops the horizontal padding; otherwise only an empty list does
            if (!dataLoginStateNOTLOGINED) {
                horizontalPaddingZero = dataListStateEMPTY
            }
            if (paddingDirty != 0L) {
                if (horizontalPaddingZero) {
                    dirtyFlags = dirtyFlags or 0x10000L
                } else {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
            }
        } else {
            horizontalPaddingZero = false
        }
        // Each of these reads a container field only when its selector bit was set above, so an
        // unselected field stays null even when a container is present.
        var emptyViewState: DiffListManager? =
            if ((dirtyFlags and 0x100L) != 0L && firstItem != null) firstItem.emptyViewState else null
        var horizontalPadding: CardPadding? =
            if ((dirtyFlags and 0x8000L) != 0L && firstItem != null) firstItem.horizontalPadding else null
        val recyclerViewState: DiffListManager? =
            if ((dirtyFlags and 0x80L) != 0L && firstItem != null) firstItem.recyclerViewState else null
        val verticalPadding: CardPadding? =
            if ((dirtyFlags and 0x2000L) != 0L && firstItem != null) firstItem.verticalPadding else null
        // emptyViewState ends up holding the container's empty state for an empty list and the
        // regular list state for a non-empty one. It is null when 0x800 is clear, as in the
        // not-logged-in case.
        if ((dirtyFlags and 0x800L) != 0L) {
            if (!dataListStateEMPTY) {
                emptyViewState = recyclerViewState
            }
        } else {
            emptyViewState = null
        }
        val spacingDirty = dirtyFlags and 0x1aL
        // An empty list gets zero spacing padding, and any other state gets the container's
        // vertical padding; a null result skips the spacing call below.
        val spacingPadding: CardPadding? = if (spacingDirty != 0L) {
            if (dataListStateEMPTY) CardPadding.ZERO else verticalPadding
        } else {
            null
        }
        val listDirty = dirtyFlags and 0x1bL
        if (listDirty != 0L) {
            if (horizontalPaddingZero) {
                horizontalPadding = CardPadding.ZERO
            }
        } else {
            horizontalPadding = null
        }
        // Example: logged in with a non-empty list binds recyclerViewState with the container's
        // horizontal padding. Logged in and EMPTY binds emptyViewState with zero padding, and
        // NOT_LOGINED binds loginViewState with zero padding.
        val listViewState: DiffListManager? = if (listDirty != 0L) {
            if (!dataLoginStateNOTLOGINED) emptyViewState else loginViewState
        } else {
            null
        }
        // Header pass: image visibility, the footer list's height and view state, and the main
        // list's background all come from the container; with no container the background uses
        // color 0.
        if ((dirtyFlags and 0x18L) != 0L) {
            this.imageView.setVisibleOrGone(imageVisible)
            val footer: View = footerView as RecyclerView
            val layoutParams = footer.layoutParams
            // getDimension returns a float in pixels; toInt truncates it to whole pixels for the
            // layout height.
            layoutParams.height = footerDimension.toInt()
            footer.layoutParams = layoutParams
            ListBindingAdapter.bindViewState(footerView as RecyclerView, headerViewState)
            val colorDrawable = ColorDrawable(backgroundColor)
            (contentView as RecyclerView).setBackground(colorDrawable)
            // The container's listener hears the app bar's offset changes in place of the one bound before.
            boundAppBarListener?.let { (appBarLayout as AppBarLayout).removeOnOffsetChangedListener(it) }
            boundAppBarListener = appBarListener
            appBarListener?.let { (appBarLayout as AppBarLayout).addOnOffsetChangedListener(it) }
        }
        // Runs only on a full rebind, so the footer dimension, the paging listener, refresh
        // enabling and the refresh listener are set once per invalidateAll.
        if ((dirtyFlags and 0x10L) != 0L) {
            val footer = footerView as RecyclerView
            DialogHelper.applyDimension(footer, 2131165445, footer, 0.0f)
            (contentView as RecyclerView).addPagingScrollListener(scrollListener, null)
            (extraView as SwipeRefreshLayout).enableRefresh()
            (extraView as SwipeRefreshLayout).setOnRefreshListener(refreshListener)
        }
        if (listDirty != 0L) {
            // A null horizontal padding skips the call and leaves the list's current padding in
            // place.
            horizontalPadding?.let { (contentView as RecyclerView).setHorizontalPadding(it) }
            ListBindingAdapter.bindViewState(contentView as RecyclerView, listViewState)
        }
        if (spacingDirty != 0L) {
            // Skipped when spacingPadding is null, which happens with no container or when a
            // non-empty list's container has no vertical padding.
            spacingPadding?.let { (contentView as RecyclerView).setItemSpacingAndPadding(it, 1, 0, topPadding, topPadding
            ) }
        }
        // A null refresh value or no refresh LiveData gives false, which stops the refresh
        // indicator.
        if ((dirtyFlags and 0x1cL) != 0L) {
            (extraView as SwipeRefreshLayout).isRefreshing = refreshing
        }
    }

    companion object {
        // Maps view ids to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // Only slot 6, the collapsing toolbar, is found by id; the other slots carry binding
            // tags that the constructor clears.
            val sparseArray = SparseIntArray()
            sViewsWithIds = sparseArray
            sparseArray.put(2131362381, 6)
        }
    }
}
