/*
 * Binds a location-card screen layout to a LocationFragmentCard held in `holder`, pushing its
 * LiveData and its view model's filter/sort state into fixed views. Changes arrive through
 * setVariable or onFieldChange, which OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under a lock, recomputes only the values whose
 * bits are set, and writes only the matching views. Click listeners carry numeric ids that come
 * back through handleClick to the card's callbacks. invalidateAll runs at the end of construction
 * so that the first pass wires listeners and reads every value.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.adapters.addPagingScrollListener
import app.binding.adapters.bindClickWithLoginCheck
import app.binding.adapters.enableRefresh
import app.binding.adapters.removeItemAnimator
import app.binding.adapters.scrollToPosition
import app.binding.adapters.setIconUnselected
import app.binding.adapters.setItemSpacingAndPadding
import app.binding.adapters.setScrollListener
import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.setItems
import app.binding.listener.BindingSource
import callback.ClickHandler
import callback.ClickListener
import app.binding.listener.RefreshListener
import app.core.setText
import app.explore.ExploreClickActions
import app.explore.ExploreRankingHandler
import app.list.DiffListManager
import app.tooltip.Balloon
import app.tooltip.BalloonBuilder
import app.tooltip.*
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.ui.component.explore.LocationFragmentCard

/**
 * The view array comes from mapBindings, and its indexes are fixed by the layout. Each cast here
 * throws ClassCastException if a slot holds a different view type, so layout edits must keep these
 * indexes in step.
 */
class LocationFragmentCardBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) :
    ScreenBinding2(
        component,
        view,
        bindings[1] as AppBarLayout,
        bindings[6] as LinearLayout,
        bindings[2] as LinearLayout,
        bindings[14] as AppCompatTextView,
        bindings[9] as LinearLayout,
        bindings[16] as AppCompatTextView,
        bindings[15] as ConstraintLayout,
        bindings[12] as RecyclerView,
        bindings[11] as SwipeRefreshLayout,
        bindings[13] as AppCompatTextView,
    ),
    BindingSource,
    ClickHandler {

    /**
     * mapBindings collects 19 views into the array. sViewsWithIds places the two views found only
     * by resource id at indexes 17 and 18.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds))

    /**
     * Each bit marks one input that needs re-reading. 0x1 to 0x40 mark whole changes of
     * registration slots. 0x80 marks a new holder. 0x100 to 0x2000 mark single-property changes.
     * 0x4000 marks a full rebind. The value starts at -1 but is overwritten by invalidateAll in
     * init. 0x8000 and 0x10000 are only ever set on the local copy inside executeBindings.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Views owned by this class rather than the base class, filled from fixed array slots in init.
     */
    val sortText: TextView
    val filterImage: AppCompatImageView
    val locationText: TextView
    val infoText: TextView
    val filterText: TextView
    val iconImage: AppCompatImageView

    /**
     * Each listener holds this binding and an id. The ids are the values handleClick switches on,
     * so changing one here requires changing the matching branch there.
     */
    val refreshListener: RefreshListener
    val filterClickListener: ClickListener
    val locationClickListener: ClickListener
    val mapClickListener: ClickListener
    val sortClickListener: ClickListener
    val filterSortClickListener: ClickListener

    init {
        // Slots 17 and 18 are the two views placed by sViewsWithIds.
        val filterInfoView = bindings[18] as AppCompatImageView
        val toolbarContentView = bindings[17] as CollapsingToolbarLayout

        (imageView as AppBarLayout).tag = null
        (groupView as LinearLayout).tag = null
        (bodyView as LinearLayout).tag = null
        // Every bound view's tag is cleared after mapping, once the array has been filled.
        titleView.tag = null
        (footerView as LinearLayout).tag = null
        subtitleView.tag = null
        (contentBinding as ConstraintLayout).tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        sortText = bindings[10] as TextView
        sortText.tag = null
        filterImage = bindings[3] as AppCompatImageView
        filterImage.tag = null
        locationText = bindings[4] as TextView
        locationText.tag = null
        infoText = bindings[5] as TextView
        infoText.tag = null
        filterText = bindings[7] as TextView
        filterText.tag = null
        iconImage = bindings[8] as AppCompatImageView
        iconImage.tag = null
        (rootView as RecyclerView).tag = null
        (infoView as SwipeRefreshLayout).tag = null
        detailView.tag = null
        // Links the root view back to this binding.
        setRootTag(view)
        // The listeners are created before invalidateAll because the first full pass attaches them
        // to views.
        refreshListener = RefreshListener(this, 4)
        filterClickListener = ClickListener(this, 5)
        locationClickListener = ClickListener(this, 1)
        mapClickListener = ClickListener(this, 6)
        sortClickListener = ClickListener(this, 2)
        filterSortClickListener = ClickListener(this, 3)
        // Runs last, so that the first rebind sees every field and listener already assigned.
        invalidateAll()
    }

    /**
     * Reports pending work while any bit is set, including the -1 left before init finishes.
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
     * Replaces the mask rather than ORing into it. 0x4000 is part of every mask tested in
     * executeBindings, so the next pass runs every branch, including the one-time listener wiring.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16384L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration or updateRegistration in
     * executeBindings. For example, slot 1 holds card.refresh, and its handler sets 0x2, which
     * re-reads the refreshing flag. A true return tells the framework that a rebind is needed. A
     * false return, for an unknown slot or field, causes no rebind.
     */
    override fun onFieldChange(localFieldId: Int, localFieldSet: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelRefresh(fieldId, localFieldSet)
            }
            1 -> {
                return onChangeViewModelIsRefreshing(fieldId, localFieldSet)
            }
            2 -> {
                return onChangeViewModelEmptyList(fieldId, localFieldSet)
            }
            3 -> {
                return onChangeViewModelEmptyHospital(fieldId, localFieldSet)
            }
            4 -> {
                return onChangeViewModelSortSelectedItem(fieldId, localFieldSet)
            }
            5 -> {
                return onChangeViewModelFilterState1(fieldId, localFieldSet)
            }
            6 -> {
                return onChangeViewModelScrollPosition1(fieldId, localFieldSet)
            }
        }
        return false
    }

    /**
     * fieldId 0 means the whole value changed and sets 0x1, which every filter/sort branch
     * includes. The other ids set narrower bits that reach only one row. For example, 46 sets
     * 0x100, which is inside the location mask 0x4191 but outside the sort mask 0x5091. Likewise
     * 32 reaches info, 22 reaches filter text, 23 reaches the filter icon and 68 reaches sort.
     */
    private fun onChangeViewModelRefresh(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            46 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            32 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            22 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            23 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            68 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only fieldId 0 counts here; any other id returns false and triggers nothing.
     */
    private fun onChangeViewModelIsRefreshing(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x4, which re-reads the tooltip flag and the balloon callback.
     */
    private fun onChangeViewModelEmptyList(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x8, which re-reads emptyHospital and both visibility groups that depend on it.
     */
    private fun onChangeViewModelEmptyHospital(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets the same property bits as slot 0, plus fieldId 29, whose bit 0x2000 appears only in the
     * location-image mask 0x6091.
     */
    private fun onChangeViewModelSortSelectedItem(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            46 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            29 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
            32 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            22 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            23 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            68 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x20, which re-reads hospitalInfoFilterState for the subtitle view.
     */
    private fun onChangeViewModelFilterState1(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x40, which re-reads the scroll position and the app-bar expansion.
     */
    private fun onChangeViewModelScrollPosition1(fieldId: Int, localFieldSet: Any?): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 53 is accepted. Any other id returns false and leaves state untouched. Bit 0x80 is
     * part of nearly every mask, so a new card causes almost all values to be re-read from it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            variableSet = true
            holder = value as LocationFragmentCard?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The holder is read at click time, not at bind time. A null card or a null callback makes the
     * click do nothing. Id 4 has no branch here.
     */
    override fun handleClick(viewId: Int, view: View?) {
        when (viewId) {
            1 -> {
                val card = holder as LocationFragmentCard?
                if (card != null) {
                    val callback = card.onClickLocation
                    if (callback != null) {
                        callback.invoke()
                    }
                }
            }
            2 -> {
                val card = holder as LocationFragmentCard?
                if (card != null) {
                    val callback = card.onClickFilter
                    if (callback != null) {
                        callback.invoke()
                    }
                }
            }
            3 -> {
                val card = holder as LocationFragmentCard?
                if (card != null) {
                    val callback = card.onClickSort
                    if (callback != null) {
                        callback.invoke()
                    }
                }
            }
            5 -> {
                val card = holder as LocationFragmentCard?
                if (card != null) {
                    val callback = card.onClickMap
                    if (callback != null) {
                        callback.invoke()
                    }
                }
            }
            6 -> {
                val card = holder as LocationFragmentCard?
                if (card != null) {
                    val callback = card.onClickMap
                    if (callback != null) {
                        callback.invoke()
                    }
                }
            }
        }
    }

    /**
     * Asks the card's view model to load the NEAR explorer type. This does nothing when either the
     * card or its view model is null.
     */
    override fun onNearClick() {
        val card = holder as LocationFragmentCard?
        if (card != null) {
            val viewModel = card.viewModel
            if (viewModel != null) {
                viewModel.loadByExplorerType(ExplorerType.NEAR)
            }
        }
    }

    /**
     * The mask is copied and zeroed under the lock. A change that arrives during this pass
     * therefore sets fresh bits for the next pass instead of being cleared with this one. Locals
     * keep their null, 0 or false defaults unless their bits are set, and each view write is
     * guarded by the same mask as its value.
     */
    override fun executeBindings() {
        var localDirtyFlags: Long
        synchronized(this) {
            localDirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val card = holder as LocationFragmentCard?
        var onUpdateScroll: ((IntRange) -> Unit)? = null
        var submittable: DiffListManager? = null
        var isRefreshing = false
        var showTooltip: Boolean? = null
        var balloonCallback: ((Balloon) -> Unit)? = null
        var emptyHospital: Boolean? = null
        var showContent = false
        var loadMoreAction: ExploreClickActions? = null
        var rankingHandler: ExploreRankingHandler? = null
        var locationImageRes = 0
        var showSort = false
        var sort: String? = null
        var filterImageRes = 0
        var useDefaultFilterImage = false
        var showInfo = false
        var info: String? = null
        var showLocation = false
        var location: String? = null
        var showFilter = false
        var filter: String? = null
        var hospitalInfoFilterState: Boolean? = null
        var scrollPosition: Int? = null
        var expandAppBar = false
        // 0x7fff covers every bit that can be set outside this method.
        if ((localDirtyFlags and 0x7fffL) != 0L) {
            // Set when the holder changed or a full rebind was requested; gates values read
            // straight off the card.
            val holderBindingsDirty = localDirtyFlags and 0x4080L
            if (holderBindingsDirty != 0L && card != null) {
                onUpdateScroll = card.onUpdateScroll
                submittable = card.submittable
            }
            if ((localDirtyFlags and 0x4082L) != 0L) {
                val refreshData = card?.refresh
                // Re-pointing the slot makes onFieldChange follow the current card's LiveData.
                // safeUnbox turns a null value into false.
                updateLiveDataRegistration(1, refreshData)
                isRefreshing = ViewDataBinding.safeUnbox(refreshData?.value as Boolean?)
            }
            if ((localDirtyFlags and 0x4084L) != 0L) {
                val showTooltipData = card?.showTooltip
                balloonCallback = card?.balloon
                updateLiveDataRegistration(2, showTooltipData)
                showTooltip = showTooltipData?.value as Boolean?
            }
            if ((localDirtyFlags and 0x4088L) != 0L) {
                val emptyHospitalData = card?.emptyHospital
                updateLiveDataRegistration(3, emptyHospitalData)
                emptyHospital = emptyHospitalData?.value as Boolean?
                showContent = !ViewDataBinding.safeUnbox(emptyHospital)
            }
            // This mask leaves out 0x2, 0x4, 0x8 and 0x40, because a refresh, tooltip, empty-state
            // or scroll change alone does not need the view model.
            if ((localDirtyFlags and 0x7fb1L) != 0L) {
                val viewModel = card?.viewModel
                if (holderBindingsDirty != 0L && viewModel != null) {
                    // Built only on a holder change or full rebind. It is paired with the ranking
                    // handler for the paging listener attached later.
                    loadMoreAction = ExploreClickActions(viewModel, 0)
                    rankingHandler = viewModel.rankingHandler
                }
                if ((localDirtyFlags and 0x7f91L) != 0L) {
                    val filterSortData = viewModel?.filterSortState
                    updateLiveDataRegistration(0, filterSortData)
                    val filterSort = filterSortData?.value
                    // Observing the state object itself, in slot 4, lets its single-property
                    // changes arrive through onFieldChange.
                    updateRegistration(4, filterSort)
                    // Without a filter/sort value, or when its mask is clean, the image resource
                    // stays 0.
                    locationImageRes = if ((localDirtyFlags and 0x6091L) != 0L && filterSort != null) filterSort.image else 0
                    if ((localDirtyFlags and 0x5091L) != 0L) {
                        sort = filterSort?.sort
                        // An empty string hides the row. A null sort makes isEmpty yield null, the
                        // elvis gives false, and the negation gives true. So sort "" gives
                        // showSort false, and sort null gives showSort true.
                        showSort = !(sort?.isEmpty() ?: false)
                    }
                    if ((localDirtyFlags and 0x4891L) != 0L) {
                        filterImageRes = filterSort?.filterImage ?: 0
                        useDefaultFilterImage = filterImageRes == 0
                        // Records which choice the filter-icon expression below will make. These
                        // two bits exist only in this local copy.
                        localDirtyFlags = localDirtyFlags or if (useDefaultFilterImage) 0x10000L else 0x8000L
                    }
                    if ((localDirtyFlags and 0x4291L) != 0L) {
                        info = filterSort?.info
                        showInfo = !(info?.isEmpty() ?: false)
                    }
                    if ((localDirtyFlags and 0x4191L) != 0L) {
                        location = filterSort?.location
                        showLocation = !(location?.isEmpty() ?: false)
                    }
                    if ((localDirtyFlags and 0x4491L) != 0L) {
                        filter = filterSort?.filter
                        showFilter = !(filter?.isEmpty() ?: false)
                    }
                }
                if ((localDirtyFlags and 0x40a0L) != 0L) {
                    val hospitalInfoFilterData = viewModel?.hospitalInfoFilterState
                    updateLiveDataRegistration(5, hospitalInfoFilterData)
                    hospitalInfoFilterState = hospitalInfoFilterData?.value
                }
            }
            if ((localDirtyFlags and 0x40c0L) != 0L) {
                val scrollPositionData = card?.scrollPosition
                updateLiveDataRegistration(6, scrollPositionData)
                scrollPosition = scrollPositionData?.value as Int?
                expandAppBar = ViewDataBinding.safeUnbox(scrollPosition) == 0
            }
        }
        // Shares the filter-image mask, so the icon is written only in passes that recomputed
        // useDefaultFilterImage.
        val filterIconDirty = localDirtyFlags and 0x4891L
        // Falls back to the default filter drawable when the model has no filter image
        val filterIcon: Any? = if (filterIconDirty != 0L) {
            if (useDefaultFilterImage) 2131231519 else filterImageRes
        } else {
            null
        }
        // Expanding the app bar and scrolling the list use the same position read.
        if ((localDirtyFlags and 0x40c0L) != 0L) {
            (imageView as AppBarLayout).setExpanded(expandAppBar)
            (rootView as RecyclerView).scrollToPosition(scrollPosition, null)
        }
        if ((localDirtyFlags and 0x4491L) != 0L) {
            (groupView as LinearLayout).setVisibleOrGone(showFilter)
            filterText.setText(filter)
        }
        // Runs only on a full rebind, not on a holder change. Listener wiring, item-animator
        // removal, spacing and refresh enabling therefore happen once per invalidateAll.
        if ((localDirtyFlags and 0x4000L) != 0L) {
            (groupView as LinearLayout).bindClickWithLoginCheck(sortClickListener, null, null)
            (bodyView as LinearLayout).bindClickWithLoginCheck(locationClickListener, null, null)
            titleView.setOnClickListener(filterClickListener)
            (footerView as LinearLayout).bindClickWithLoginCheck(filterSortClickListener, null, null)
            (contentBinding as ConstraintLayout).setOnClickListener(mapClickListener)
            (rootView as RecyclerView).removeItemAnimator()
            (rootView as RecyclerView).setItemSpacingAndPadding(CardPadding.Padding20, 1, 0, null, null)
            (infoView as SwipeRefreshLayout).setOnRefreshListener(refreshListener)
            (infoView as SwipeRefreshLayout).enableRefresh()
        }
        if ((localDirtyFlags and 0x4191L) != 0L) {
            (bodyView as LinearLayout).setVisibleOrGone(showLocation)
            locationText.setText(location)
        }
        // Each pass that sees showTooltip true builds and shows a new balloon below the location
        // row, then passes it to the card's balloon callback. A false or null value shows nothing
        // and does not touch an existing balloon.
        if ((localDirtyFlags and 0x4084L) != 0L) {
            val anchor: View = bodyView as LinearLayout
            // Shows the location tooltip below the location row and hands it to the card
            if (showTooltip == true) {
                val builder = BalloonBuilder(anchor.context)
                builder.setWrapContentWidth()
                val text = anchor.resources.getString(2132019251)
                builder.setText(text)
                builder.setTextColor()
                builder.textSize = 12.0f
                builder.setBackgroundColor()
                builder.setMargin(4)
                builder.setPadding(16)
                builder.arrowPosition = 0.15f
                builder.setArrowOrientation()
                builder.setArrowPositionRules()
                builder.setArrowColorMatchBalloon()
                // The balloon dismisses itself after 5000 ms or when clicked. Touching outside it
                // does not dismiss it.
                builder.autoDismissDuration = 5000L
                builder.setDismissWhenClicked()
                builder.setCornerRadius(24.0f)
                builder.dismissWhenTouchOutside = false
                builder.setBalloonAnimation()
                builder.setOverlay()
                builder.animationStyle = builder.animationStyle
                val balloon = builder.build()
                balloon.showAlignBottom(anchor, 0, 0)
                if (balloonCallback != null) {
                    balloonCallback.invoke(balloon)
                }
            }
        }
        // The title and detail views follow emptyHospital, while the content and list follow its
        // negation, so the two groups swap visibility.
        if ((localDirtyFlags and 0x4088L) != 0L) {
            titleView.setVisibleOrGone(emptyHospital)
            (contentBinding as ConstraintLayout).setVisibleOrGone(showContent)
            (rootView as RecyclerView).setVisibleOrGone(showContent)
            detailView.setVisibleOrGone(emptyHospital)
        }
        if ((localDirtyFlags and 0x5091L) != 0L) {
            (footerView as LinearLayout).setVisibleOrGone(showSort)
            sortText.setText(sort)
        }
        if ((localDirtyFlags and 0x40a0L) != 0L) {
            // Visibility follows the view model's hospital-info filter state as read in this pass.
            subtitleView.setVisibleOrGone(hospitalInfoFilterState)
        }
        if ((localDirtyFlags and 0x6091L) != 0L) {
            // Uses the filter/sort image, which is 0 when no state is present.
            filterImage.setIconUnselected(locationImageRes)
        }
        if ((localDirtyFlags and 0x4291L) != 0L) {
            infoText.setText(info)
            infoText.setVisibleOrGone(showInfo)
        }
        if (filterIconDirty != 0L) {
            // Receives either the fallback drawable id or the model's filter image, as chosen
            // above.
            iconImage.setIconUnselected(filterIcon as Int?)
        }
        // Runs on a holder change or full rebind. It hands the list its scroll callback, paging
        // listener and item source from the current card.
        if ((localDirtyFlags and 0x4080L) != 0L) {
            (rootView as RecyclerView).setScrollListener(onUpdateScroll)
            (rootView as RecyclerView).addPagingScrollListener(loadMoreAction, rankingHandler)
            (rootView as RecyclerView).setItems(submittable)
        }
        // Drives the swipe-refresh spinner from the card's refresh LiveData. A null value gives
        // false and stops the spinner.
        if ((localDirtyFlags and 0x4082L) != 0L) {
            (infoView as SwipeRefreshLayout).isRefreshing = isRefreshing
        }
    }

    /**
     * sViewsWithIds is the table mapBindings uses to place views that are found by id into array
     * slots.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These are the only two ids in the table, and they map to slots 17 and 18, which init
            // reads.
            sViewsWithIds.put(2131362381, 17)
            sViewsWithIds.put(2131362114, 18)
        }
    }
}
