/*
 * Binds a card item with a snapping horizontal list to a RecommendEventsContainerCard.
 * executeBindings loads the header image, title, description and event list, and keeps the page
 * texts and scroll position in step with the card's currentPage and totalPage flows. Each flow has
 * a registration slot and dirty bit that onFieldChange marks, so only the views that depend on it
 * are refreshed. Click listeners built in init route into handleClick by id, which runs the card's
 * callbacks or scrolls the list one item back or forward.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener
import app.core.setText
import app.home.cards.RecommendMuchOrderEventsContainerCard as RecommendEventsContainerCard
import app.binding.adapters.loadImageWithDefaults
import app.list.DiffListManager
import app.binding.adapters.bindItems
import jalvitro.mobile.custom.SnapHelperRecyclerView
import jalvitro.mobile.domain.model.template.ImageTemplate

/**
 * The base slots come from fixed indexes of the 14-slot bindings array, and index 9 is read
 * separately in init as rootLayout.
 */
class SnapPagerBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AbstractItemBinding(
    component,
    view,
    bindings[1] as AppCompatImageView?,
    bindings[5] as AppCompatImageView?,
    bindings[8] as AppCompatImageView?,
    bindings[4] as SnapHelperRecyclerView?,
    bindings[6] as AppCompatTextView?,
    bindings[7] as AppCompatTextView?,
    bindings[3] as AppCompatTextView?,
    bindings[2] as AppCompatTextView?
), ClickHandler {

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 14, null, sViewsWithIds)
    )

    /**
     * Dirty bits are 0x1 totalPage, 0x2 currentPage, 0x4 the item variable and 0x8 full
     * invalidation, all guarded by synchronized(this).
     */
    var dirtyFlags: Long = -1L

    // The base's slots under this layout's names, in the constructor's order; the card is kept in
    // the base's data slot.
    private var item: RecommendEventsContainerCard?
        get() = data as RecommendEventsContainerCard?
        set(value) { data = value }
    private val headerImage: View get() = image as View
    private val prevButton: View get() = (this as AbstractItemBinding).item as View
    private val nextButton: View get() = header as View
    private val snapPager: View get() = badge
    private val currentPageText: View get() = title as View
    private val totalPageText: View get() = subtitle as View
    private val titleText: View get() = price
    private val descriptionText: View get() = footer as View
    val rootLayout: ConstraintLayout
    /**
     * The source ids passed to handleClick are: mCallback72 is 1 (header image), 75 is 2
     * (previous), 74 is 3 (next) and 71 is 4 (root layout).
     */
    val mCallback71: ClickListener
    val mCallback75: ClickListener
    val mCallback74: ClickListener
    val mCallback72: ClickListener

    init {
        headerImage.setTag(null)
        prevButton.setTag(null)
        nextButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        rootLayout = bindings[9] as ConstraintLayout
        rootLayout.setTag(null)
        snapPager.setTag(null)
        currentPageText.setTag(null)
        totalPageText.setTag(null)
        titleText.setTag(null)
        descriptionText.setTag(null)
        setRootTag(view)
        mCallback71 = ClickListener(this, 4)
        mCallback75 = ClickListener(this, 2)
        mCallback74 = ClickListener(this, 3)
        mCallback72 = ClickListener(this, 1)
        // Comes last so the first rebind sees every field set.
        invalidateAll()
    }

    /**
     * Slot 0 is the totalPage flow (bit 0x1) and slot 1 is the currentPage flow (bit 0x2). Only
     * whole-object changes mark them and return true.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // field id 0 is BR._all
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                false
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                false
            }

            else -> false
        }
    }

    /**
     * Only variable 53 is accepted. It stores the card, sets 0x4, notifies and requests a rebind,
     * and every other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var z = true
        if (53 == variableId) {
            item = variable as RecommendEventsContainerCard?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            z = false
        }
        return z
    }

    override fun handleClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // Id 1 runs the card's onClickHeader when both the card and the callback are present.
            1 -> {
                val card = item
                if (card != null) {
                    val onClickHeader = card.onClickHeader
                    onClickHeader?.invoke()
                }
            }

            // Previous scrolls to one before the first visible item. For example, first 3 goes to
            // 2. At 0, or at -1 when nothing is visible, nothing happens, and so does any layout
            // manager that is not a LinearLayoutManager.
            2 -> {
                val recyclerView: RecyclerView? = snapPager as SnapHelperRecyclerView?
                if (recyclerView != null) {
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager =
                        if (layoutManager is LinearLayoutManager) layoutManager else null
                    if (linearLayoutManager != null) {
                        val first = linearLayoutManager.findFirstVisibleItemPosition()
                        if (first > 0) {
                            recyclerView.smoothScrollToPosition(first - 1)
                        }
                    }
                }
            }

            3 -> {
                val recyclerView: RecyclerView? = snapPager as SnapHelperRecyclerView?
                if (recyclerView != null) {
                    val layoutManager = recyclerView.layoutManager
                    val linearLayoutManager =
                        if (layoutManager is LinearLayoutManager) layoutManager else null
                    if (linearLayoutManager != null) {
                        val first = linearLayoutManager.findFirstVisibleItemPosition()
                        val adapter = recyclerView.adapter
                        // Next moves only while first stays below the last index. With 5 items,
                        // first 3 goes to 4 and first 4 stays. With no adapter the bound is -1, so
                        // nothing scrolls.
                        if (first < (adapter?.itemCount ?: 0) - 1) {
                            recyclerView.smoothScrollToPosition(first + 1)
                        }
                    }
                }
            }

            // Id 4 comes from the root layout and runs the card's onClickMore when it is set.
            4 -> {
                val card = item
                if (card != null) {
                    val onClickMore = card.onClickMore
                    onClickMore?.invoke()
                }
            }
        }
    }

    override fun executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock, so changes made during this
        // pass are kept for the next one.
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val card = item
        var totalText: String? = null
        var description: String? = null
        var imageTemplate: ImageTemplate? = null
        var events: DiffListManager? = null
        var title: String? = null
        var position = 0
        var pageText: String? = null
        // 0xF covers both flows, the item and full invalidation, and each inner mask combines 0x8
        // and 0x4 with its own source bit.
        if ((dirty and 0xFL) != 0L) {
            if ((dirty and 0xDL) != 0L) {
                val totalPage = if (card != null) card.totalPage else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, totalPage)
                // A null flow or null value unboxes to 0, so the total text reads "0".
                totalText = ViewDataBinding.safeUnbox(
                    if (totalPage != null) totalPage.value as Int? else null
                ).toString()
            }
            if ((dirty and 0xCL) != 0L && card != null) {
                description = card.description
                imageTemplate = card.headerImage
                events = card.events
                title = card.title
            }
            if ((dirty and 0xEL) != 0L) {
                val currentPage = if (card != null) card.currentPage else null
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentPage)
                position = ViewDataBinding.safeUnbox(
                    if (currentPage != null) currentPage.value as Int? else null
                )
                // The page text is one-based. currentPage 2 shows "3" while the list scrolls to
                // index 2, and a null page shows "1" at index 0.
                pageText = (position + 1).toString()
            }
        }
        // Listeners are attached only on full invalidation (0x8), not on every data change.
        if ((dirty and 0x8L) != 0L) {
            headerImage.setOnClickListener(mCallback72)
            prevButton.setOnClickListener(mCallback75)
            nextButton.setOnClickListener(mCallback74)
            rootLayout.setOnClickListener(mCallback71)
        }
        // Views that depend on the item refresh when the card is replaced or on full invalidation.
        // The header image load passes a fixed resource number and false to loadImageWithDefaults.
        if ((dirty and 0xCL) != 0L) {
            (headerImage as AppCompatImageView).loadImageWithDefaults(
                imageTemplate,
                null,
                2131231667,
                false
            )
            val snapView = snapPager as SnapHelperRecyclerView
            // The snap listener is only attached when an item is set; without one the other
            // views are cleared.
            if (card != null) {
                snapView.setSnapHelperListener(card)
            }
            (snapPager as SnapHelperRecyclerView).bindItems(events)
            (titleText as AppCompatTextView).setText(title)
            (descriptionText as AppCompatTextView).setText(description)
        }
        if ((dirty and 0xEL) != 0L) {
            val recyclerView: RecyclerView = snapPager as SnapHelperRecyclerView
            // Runs whenever currentPage changes, jumping without animation to the flow's index,
            // unlike the smooth scrolls of the two buttons.
            recyclerView.scrollToPosition(position)
            (currentPageText as AppCompatTextView).setText(pageText)
        }
        if ((dirty and 0xDL) != 0L) {
            (totalPageText as AppCompatTextView).setText(totalText)
        }
    }

    /**
     * There is no included binding here, so pending work means only nonzero dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Sets only 0x8, and every mask in executeBindings includes 0x8, so all blocks run. For
     * example, 0x8 and 0xD gives a nonzero result.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    companion object {
        // views with ids but no binding expressions
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Four view ids are given slots 10 to 13 of the 14-slot array, and no code here reads
         * those slots.
         */
        init {
            sViewsWithIds.put(2131362954, 10)
            sViewsWithIds.put(2131363828, 11)
            sViewsWithIds.put(2131363909, 12)
            sViewsWithIds.put(2131362873, 13)
        }
    }
}
