/*
 * Binds a HomeCounsellingCard to a card layout. setVariable stores the card, and LiveData
 * callbacks and invalidateAll record which parts are stale as bits in dirtyFlags. executeBindings
 * later reads and clears those bits and updates only the views each bit affects. The card's
 * expanded, selectCounsellingItem and visibleEventItems LiveData are registered under local ids 0,
 * 1 and 2, which onFieldChange maps back to bits 0x1, 0x2 and 0x4. Static card content (texts,
 * color, padding, adapters, view pool) is refreshed only on bit 0x8 or a full rebind, and every
 * dirtyFlags access is synchronized on the binding.
 */
package app.ui.binding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.applyCardPadding
import app.binding.adapters.setLinearRecycledViewPool
import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.setItemSpacing as setItemSpacingResource
import app.home.cards.HomeCounsellingCard
import app.list.DiffListManager
import app.list.bindItems
import app.ui.binding.text.setTextValue
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.CardTemplate

class CardTemplateBinding : CardListBinding2 {
    
    companion object {

        /**
         * Maps one view id to slot 9 of the ten-slot array that the second constructor builds with
         * mapBindings; the first constructor casts and distributes slots 0 to 8.
         */
        private val viewIdMap = SparseIntArray().apply {
            put(2131362839, 9)
        }
    }
    
    // 0x1: expanded, 0x2: selectCounsellingItem, 0x4: visibleEventItems, 0x8: cardTemplate, 0x10: full rebind
    private var dirtyFlags: Long = -1L

    private val mainLayout: ConstraintLayout
    
    private val bodyView: AppCompatTextView

    /** The bound card (variable 53). */
    private var cardTemplate: HomeCounsellingCard? = null

    /** The base's views as the first constructor of CardListBinding2 stored them, typed. */
    private val firstView: ConstraintLayout get() = (this as CardListBinding2).firstView as ConstraintLayout
    private val secondView: ConstraintLayout get() = (this as CardListBinding2).secondView as ConstraintLayout
    private val thirdView: RecyclerView get() = (this as CardListBinding2).thirdView as RecyclerView
    private val fourthView: RecyclerView get() = (this as CardListBinding2).fourthView as RecyclerView
    private val secondTag: View get() = (this as CardListBinding2).secondTag as View
    private val sixthView: TextView get() = (this as CardListBinding2).sixthView as TextView
    
    /**
     * Slots 1, 2 and 4 to 8 go to the base class, while slots 0 and 3 become mainLayout and
     * bodyView; each view's tag is cleared before setRootTag.
     */
    constructor(
        component: DataBindingComponent?,   
        view: View,
        os: Array<Any>
    ) : super(component, view, os[6] as ConstraintLayout, 
        os[4] as ConstraintLayout, os[5] as RecyclerView, 
        os[8] as RecyclerView, os[7] as androidx.appcompat.widget.AppCompatTextView, 
        os[2] as androidx.appcompat.widget.AppCompatTextView, os[1] as View
    ) {
        
        this.firstView.setTag(null)
        this.secondView.setTag(null)
        
        this.mainLayout = os[0] as ConstraintLayout
        this.mainLayout.setTag(null)
        
        this.bodyView = os[3] as AppCompatTextView
        this.bodyView.setTag(null)
        
        this.thirdView.setTag(null)
        this.fourthView.setTag(null)
        this.fifthView.setTag(null)
        this.sixthView.setTag(null)
        this.secondTag.setTag(null)
        setRootTag(view)
        // Replaces the initial -1 with only the full-rebind bit 0x10, which every mask in
        // executeBindings includes, so the first pass still sets every view.
        invalidateAll()
    }
    
    constructor(
        component: DataBindingComponent?,   
        view: View
    ) : this(component, view, mapBindings(component, view, 10, null, viewIdMap))
    
    /**
     * localFieldId is the id given to updateLiveDataRegistration in executeBindings; true means a
     * bit was marked dirty, and unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCardTemplateExpanded(`object`, fieldId)
            1 -> return onChangeCardTemplateSelectCounsellingItem(`object`, fieldId)
            2 -> return onChangeCardTemplateVisibleEventItems(`object`, fieldId)
        }
        return false
    }
    
    private fun onChangeCardTemplateExpanded(`object`: Any, fieldId: Int): Boolean {
        // Only fieldId 0 is treated as a change; any other id leaves the flags untouched, and the
        // same rule holds for the two handlers below.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }
    
    private fun onChangeCardTemplateSelectCounsellingItem(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }
    
    private fun onChangeCardTemplateVisibleEventItems(`object`: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }
    
    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        // Only variable id 53 is handled. A new card sets 0x8, and because the 0x18, 0x19, 0x1A
        // and 0x1C masks all include it, every card value is reloaded and all three LiveData are
        // re-registered.
        if (53 == variableId) {
            cardTemplate = variable as HomeCounsellingCard?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(53)
            requestRebind()
            return true
        }
        return false
    }
    
    override fun invalidateAll() {

        synchronized(this) {

            // Assignment rather than OR: pending bits are replaced by 0x10, which already covers
            // every block.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }
    
    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0L) {

                return true
            }
        }
        return false
    }
    
    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being set adds fresh bits and triggers another pass.
        synchronized(this) {

            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val cardTemplate = this.cardTemplate
        var paddingBottomDimen = 0f
        var expanded: Boolean? = null
        var bodyText: String? = null
        var colorText: String? = null
        var titleText: String? = null
        var cardPaddingModel: CardPaddingModel? = null
        var viewPool: RecyclerView.RecycledViewPool? = null
        var viewAdapter: DiffListManager? = null
        var eventAdapter: DiffListManager? = null
        var visibleEventItems: Boolean? = null
        var counsellingItemBody: String? = null
        // Example: if only expanded changed, the flags are 0x1. Since 0x1 and 0x19 is nonzero,
        // visibility and bottom padding are recomputed, while the 0x18, 0x1A and 0x1C blocks are
        // skipped and their views keep their values.
        if (dirtyFlags and 0x1FL != 0L) {

            if (dirtyFlags and 0x18L != 0L) {
                // These values are read only for a new card (0x8) or a full rebind (0x10); with no
                // card bound they all stay null.
                eventAdapter = cardTemplate?.eventItem
                viewAdapter = cardTemplate?.submittable
                cardPaddingModel = cardTemplate?.cardPaddingModel
                viewPool = cardTemplate?.recycledViewPool
                val template: CardTemplate? = cardTemplate?.cardTemplate
                bodyText = template?.body
                colorText = template?.color
                titleText = template?.title
            }

            // Registering again on each pass moves the observer to the current card's LiveData.
            // With no card, expanded stays null and safeUnbox turns it into false, which selects
            // the collapsed padding.
            if (dirtyFlags and 0x19L != 0L) {
                val cardTemplateExpanded: LiveData<*>? = cardTemplate?.expanded
                updateLiveDataRegistration(0, cardTemplateExpanded)
                expanded = cardTemplateExpanded?.value as Boolean?
                val isExpanded = safeUnbox(expanded)
                dirtyFlags = dirtyFlags or if (isExpanded) 0x40L else 0x20L

                // One of two dimension resources is chosen by expanded; getDimension gives pixels
                // as a float, truncated to Int when applied.
                paddingBottomDimen = if (isExpanded) {
                    secondView.resources.getDimension(2131165448)
                } else {
                    secondView.resources.getDimension(2131165453)
                }
            }

            if (dirtyFlags and 0x1AL != 0L) {
                val cardTemplateSelectCounsellingItem: LiveData<*>? = cardTemplate?.selectCounsellingItem
                updateLiveDataRegistration(1, cardTemplateSelectCounsellingItem)
                // This is the selected item's body, or null when nothing is selected or no card is
                // bound; it feeds fifthView at the end.
                counsellingItemBody = (cardTemplateSelectCounsellingItem?.value as CardTemplate?)?.body
            }

            if (dirtyFlags and 0x1CL != 0L) {
                val cardTemplateVisibleEventItems: LiveData<*>? = cardTemplate?.visibleEventItems
                updateLiveDataRegistration(2, cardTemplateVisibleEventItems)
                visibleEventItems = cardTemplateVisibleEventItems?.value as Boolean?
            }
        }

        if (dirtyFlags and 0x19L != 0L) {

            firstView.setVisibleOrGone(expanded)

            // Only the bottom padding changes; start, top and end are read back from the view so
            // they are kept.
            secondView.setPaddingRelative(
                secondView.paddingStart, secondView.paddingTop, secondView.paddingEnd,
                paddingBottomDimen.toInt()
            )
        }

        if (dirtyFlags and 0x18L != 0L) {

            // A card without a padding model leaves mainLayout's padding as it was.
            cardPaddingModel?.let { mainLayout.applyCardPadding(it) }

            bodyView.setTextValue(bodyText)

            // Both lists share the card's single view pool, set on each list before bindItems
            // gives it its adapter.
            thirdView.setLinearRecycledViewPool(viewPool)

            thirdView.bindItems(viewAdapter)

            fourthView.setLinearRecycledViewPool(viewPool)

            fourthView.bindItems(eventAdapter)

            sixthView.setTextValue(titleText)

            // A null or blank color skips this block, so secondTag keeps its previous background.
            // A value without '#', such as "FF8800", becomes "#FF8800"; anything Color.parseColor
            // rejects falls back to black.
            if (colorText != null && colorText.isNotEmpty() && !colorText.isBlank()) {
                try {
                    val eventTextColor = if (!colorText.startsWith("#")) {
                        "#$colorText"
                    } else colorText
                    secondTag.setBackgroundColor(Color.parseColor(eventTextColor))
                } catch (e: Exception) {
                    secondTag.setBackgroundColor(Color.parseColor("#000000"))
                }
            }
        }

        if (dirtyFlags and 0x10L != 0L) {
            // Item spacing depends only on resources, so it is applied on a full rebind (bit 0x10)
            // and not when the card changes.
            setItemSpacingResource(thirdView, 2131165431, thirdView, 0f)
            setItemSpacingResource(fourthView, 2131165432, fourthView, 0f)
        }

        // This runs on a visibleEventItems change (0x4), a new card or a full rebind.
        if (dirtyFlags and 0x1CL != 0L) {
            fourthView.setVisibleOrGone(visibleEventItems)
        }
        if (dirtyFlags and 0x1AL != 0L) {
            fifthView.setTextValue(counsellingItemBody)
        }
    }
}

/** A null pool (no card bound) leaves the list's own pool. */
private fun RecyclerView.setLinearRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
    if (recycledViewPool != null) setLinearRecycledViewPool(recycledViewPool)
}
