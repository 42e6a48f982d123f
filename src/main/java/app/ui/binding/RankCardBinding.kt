/*
 * Binds a RankContentCard and its list position to a rank header, a value text, a description that
 * hides when empty, and a RecyclerView that takes the card's pool, scroll callback and event
 * state. setVariable stores the card (bit 0x1) or the position (bit 0x2) and requests a rebind,
 * and invalidateAll sets bit 0x4 for the one-time setup. executeBindings updates only the views
 * whose inputs changed. A click on the footer view calls the card's onClickSearch with the
 * position and the card's item. No observable fields are registered, so views change only through
 * setVariable or invalidateAll.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.setItemAnimator; import app.binding.adapters.setItemSpacing; import app.binding.adapters.setLinearRecycledViewPool; import app.binding.adapters.setScrollListener
import callback.ClickHandler
import callback.ClickListener
import app.list.ListItemsSource
import app.binding.adapters.bindEventState
import app.core.setText
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.ui.component.explore.RankContentCard
import kotlin.ranges.IntRange

class RankCardBinding : WritableReviewBindingBase, ClickHandler {
    /**
     * Starts with all bits set and is replaced by 0x4 when the constructor calls invalidateAll.
     * Bit 0x1 is the card, 0x2 the position and 0x4 the full pass.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val titleText: TextView

    @JvmField
    val recyclerView: RecyclerView

    /**
     * Carries source id 1, but handleClick never checks the id.
     */
    @JvmField
    val cardClickListener: ClickListener

    constructor(component: DataBindingComponent?, root: View) : this(component, root, bindings(component, root))

    /**
     * The base class gets indices 1, 2 and 3 as header, content and footer views. This class keeps
     * 4 and 5, and index 0 is the root LinearLayout.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[1] as TextView,
        bindings[2] as TextView,
        bindings[3] as FrameLayout
    ) {

        (this.headerView as TextView).setTag(null)
        (this.contentView as TextView).setTag(null)
        (this.footerView as FrameLayout).setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.titleText = bindings[4] as TextView
        this.titleText.setTag(null)
        this.recyclerView = bindings[5] as RecyclerView
        this.recyclerView.setTag(null)
        setRootTag(root)

        // listeners
        cardClickListener = ClickListener(this, 1)
        // Runs after every field is set, so the first rebind can touch them all.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4.toLong()
        }
        requestRebind()
    }


    /**
     * Always false, because no flow or observable is registered in a local slot, so no field
     * change marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 53 stores the card and sets bit 0x1; id 39 stores the position and sets bit 0x2. Each
     * then notifies and requests a rebind. Other ids return false and change nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            this.rankContentCard = variable as RankContentCard?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else if (39 == variableId) {
            this.firstItem = variable as Int?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2
            }
            notifyPropertyChanged(39)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Passes the raw position, not the displayed rank. For firstItem 4 the callback gets 4 while
     * the header shows 5, and a null position becomes 0. Nothing happens without a card or without
     * its callback.
     */
    override fun handleClick(sourceId: Int, callbackArg_0: View) {
        val rankContentCardItemsGet5 = this.rankContentCard as RankContentCard?
        val firstItem5 = this.firstItem as Int?
        if (rankContentCardItemsGet5 != null) {
            val rankContentCardOnClickSearch5 = rankContentCardItemsGet5.onClickSearch
            if (rankContentCardOnClickSearch5 != null) {
                rankContentCardOnClickSearch5.invoke(ViewDataBinding.safeUnbox(firstItem5), rankContentCardItemsGet5.item)
            }
        }
    }

    /**
     * The flags are snapshotted and cleared under the lock before any property is read.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val card = this.rankContentCard as RankContentCard?
        val position = this.firstItem as Int?
        var rank = 0
        var value: String? = null
        var description: String? = null
        var descriptionVisibility = 0
        var impressionCallBack: ((IntRange) -> Unit)? = null
        var eventState: ListItemsSource? = null
        var recycledViewPool: RecyclerView.RecycledViewPool? = null

        // Mask 5 means the card changed or a full pass, mask 6 the position or a full pass, and
        // mask 4 only the full pass.
        if ((dirtyFlags and 5.toLong()) != 0L) {
            var item: TextTemplate? = null
            if (card != null) {
                impressionCallBack = card.impressionCallBack
                item = card.item
                eventState = card.eventState
                recycledViewPool = card.recycledViewPool
            }
            if (item != null) {
                value = item.value
                description = item.description
            }
            // A null description counts as non-empty, so descriptionVisibility is VISIBLE. Only an
            // empty string hides titleText.
            val isEmpty: Boolean = if (description != null) description.isEmpty() else false
            if ((dirtyFlags and 5.toLong()) != 0L) {
                dirtyFlags = dirtyFlags or if (isEmpty) 16.toLong() else 8.toLong()
            }
            descriptionVisibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        if ((dirtyFlags and 6.toLong()) != 0L) {
            // Ranks are one-based. Position 0 shows 1, position 9 shows 10, and a null position
            // unboxes to 0 and shows 1.
            rank = ViewDataBinding.safeUnbox(position) + 1
        }

        if ((dirtyFlags and 6.toLong()) != 0L) {
            // Ranks below 10 get their own text style and color
            val header = this.headerView as TextView
            // Example: position 8 gives rank 9 and the first style and color, while position 9
            // gives rank 10 and the second pair.
            val color = if (rank < 10) header.context.getColor(2131100687) else header.context.getColor(2131100684)
            header.setTextAppearance(if (rank < 10) 2132083231 else 2132083276)
            header.setTextColor(color)
            header.setText(rank.toString())
        }


        if ((dirtyFlags and 5.toLong()) != 0L) {
            ((this.contentView as TextView)).setText(value)
            this.titleText.setText(description)
            this.titleText.setVisibility(descriptionVisibility)
            // Pool, scroll callback and event state all come from the card, so all three are
            // passed as null when no card is set.
            this.recyclerView.setLinearRecycledViewPool(recycledViewPool)
            this.recyclerView.setScrollListener(impressionCallBack)
            this.recyclerView.bindEventState(eventState)
        }
        // The footer click listener, item animator and item spacing are set only on the full pass,
        // not when the card or position changes.
        if ((dirtyFlags and 4.toLong()) != 0L) {
            (this.footerView as FrameLayout).setOnClickListener(this.cardClickListener)
            this.recyclerView.setItemAnimator()
            this.recyclerView.setItemSpacing(CardPadding.Padding6, 0, 0, null, null)
        }
    }

    companion object {
        private fun bindings(bindingComponent: DataBindingComponent?, root: View): Array<Any?> {
            // Maps six tagged views, indices 0 to 5, with no include layouts and no views found by
            // id alone.
            return ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null)
        }
    }
}
