/*
 * Binds an EventXXLargeHorizontalCell to an event card layout: an image, a discount badge and
 * prices, a title, place text, a new-badge icon, a Korean-only label and a scrap animation, plus
 * two included layouts driven by header and badge sub-bindings. Setting the cell, an emission from
 * the item's isScrapState flow, or invalidateAll each sets a bit in DIRTY_0 and requests a rebind.
 * executeBindings then takes the bits and updates only the views whose mask matches. A root click
 * goes through a ClickListener back to handleClick, and the lifecycle owner needed for flow
 * observation is forwarded to both included bindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.bottomsheet.ClickActionLambda as ClickAction
import app.binding.adapters.setClickAction
import app.binding.adapters.setProgressState
import app.binding.adapters.setVisibleOrGone
import app.bottomsheet.ClickActionLambda
import callback.ClickHandler
import callback.ClickListener
import app.core.setDiscountLabel
import app.core.setHospitalPlaceText
import app.core.setNonBreakingSpaceText
import app.core.setStrikeThrough
import app.core.setTextFromResource
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.loadImage
import app.ui.cell.EventXXLargeHorizontalCell
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import java.util.Locale

class CellEventXxlHorizontalBinding
/**
 * The bindings array holds 13 slots: 1 is the image, 10 and 11 are the included bindings, 3, 4, 5
 * and 7 are text views, and 12 is the view registered in SPARSE_INDICES. The base class stores
 * them, and the getters below cast them back.
 */
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AbstractItemBinding(bindingComponent, root, bindings[1] as ShapeableImageView, bindings[11] as BadgeBinding,
        bindings[10] as EventContentBinding, bindings[5] as TextView, bindings[4] as TextView,
        bindings[3] as AppCompatTextView, bindings[7] as AppCompatTextView, bindings[12] as View) , ClickHandler {
    
    private val root: ConstraintLayout
    
    private val badgeImage: AppCompatImageView
    
    private val maxPrice: TextView
    
    private val koreanLabel: AppCompatTextView
    
    private val scrapAnimation: LottieAnimationView
    
    // Bit 1 means the isScrapState flow emitted, 2 means the badge binding changed, 4 means the
    // header changed, 8 means a new cell was set, and 16 means a full invalidation; it is only
    // read or written under synchronized(this).
    private var DIRTY_0: Long = 0L

    // The base's loosely typed slots, as this layout fills them.
    private var data: EventXXLargeHorizontalCell?
        get() = (this as AbstractItemBinding).data as EventXXLargeHorizontalCell?
        set(value) { (this as AbstractItemBinding).data = value }
    // Each getter re-casts the base field on every access; item is the included layout_event_badge
    // binding from slot 11, and header is the layout_event_scrap_review_count binding from slot
    // 10.
    private val item: BadgeBinding get() = (this as AbstractItemBinding).item as BadgeBinding
    private val header: EventContentBinding get() = (this as AbstractItemBinding).header as EventContentBinding
    private val image: ShapeableImageView get() = (this as AbstractItemBinding).image as ShapeableImageView
    private val badge: TextView get() = (this as AbstractItemBinding).badge as TextView
    private val title: TextView get() = (this as AbstractItemBinding).title as TextView
    private val subtitle: TextView get() = (this as AbstractItemBinding).subtitle as TextView
    
    private val clickListener: ClickListener
    
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, 
            ViewDataBinding.mapBindings(bindingComponent, root, 13,  INCLUDES, SPARSE_INDICES)) {
    }
    
    init {
        // Starting at -1 marks everything dirty until invalidateAll narrows the flags to 16 at the
        // end of init.
        this.DIRTY_0 = -1
        this.image.setTag(null)
        // Registers both included bindings as children of this binding, so they share its rebind
        // cycle.
        setContainedBinding(this.item)
        setContainedBinding(this.header)
        this.root = bindings[0] as ConstraintLayout
        this.root.setTag(null)
        this.badgeImage = bindings[2] as AppCompatImageView
        this.badgeImage.setTag(null)
        this.maxPrice = bindings[6] as TextView
        this.maxPrice.setTag(null)
        this.koreanLabel = bindings[8] as AppCompatTextView
        this.koreanLabel.setTag(null)
        this.scrapAnimation = bindings[9] as LottieAnimationView
        this.scrapAnimation.setTag(null)
        this.badge.setTag(null)
        this.price.setTag(null)
        this.title.setTag(null)
        this.subtitle.setTag(null)
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root)
        // The source id 1 is passed back into handleClick, which does not use it.
        this.clickListener = ClickListener(this, 1)
        invalidateAll()
    }
    
    // Local field 0 is the isScrapState flow registered in executeBindings, and 1 and 2 are the
    // included bindings; any other id returns false, so no rebind is scheduled.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, 
            fieldId: Int): Boolean {
        var localFieldIdFlag: Boolean = false
        when (localFieldId) {
                    0 -> {
                localFieldIdFlag = onChangeData1(`object` as StateFlow<*>?, fieldId)
            }
                    1 -> {
                localFieldIdFlag = onChangeItem(`object` as BadgeBinding?, fieldId)
            }
                    2 -> {
                localFieldIdFlag = onChangeHeader(`object` as EventContentBinding?, fieldId)
            }
        }
        return localFieldIdFlag
    }
    private fun onChangeData1(Data1: StateFlow<*>?, fieldId: Int): Boolean {
        // Only field id 0, meaning all properties, counts; any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
            this.DIRTY_0 = this.DIRTY_0 or 1
            }
            return true
        }
        return false
    }
    private fun onChangeItem(Item: BadgeBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
            this.DIRTY_0 = this.DIRTY_0 or 2
            }
            return true
        }
        return false
    }
    private fun onChangeHeader(Header: EventContentBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
            this.DIRTY_0 = this.DIRTY_0 or 4
            }
            return true
        }
        return false
    }
    // The StateFlow registration in this binding and in both included bindings can only collect
    // once a lifecycle owner is set.
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.header.setLifecycleOwner(lifecycleOwner)
        this.item.setLifecycleOwner(lifecycleOwner)
    }

    override fun  setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true
        // Only the cell variable id 53 is handled; any other id returns false, so the caller can
        // see it was not applied.
        if (53 == variableId) {
            this.data = variable as EventXXLargeHorizontalCell?
            synchronized(this) {
                    this.DIRTY_0 = this.DIRTY_0 or 8
            }
            notifyPropertyChanged(53)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    // If the cell or its onClick is null, the click does nothing.
    public override fun handleClick(sourceId: Int, callbackArg0: View?) {
        val Data: EventXXLargeHorizontalCell? = this.data
        if (Data != null) {
            val onClick: ((EventContentModel) -> Unit)? = Data.onClick
            if (onClick != null) {
                onClick(Data.item)
            }
        }
    }

    protected override fun executeBindings() {
        // The flags are read and cleared in one locked step, so bits set by changes that arrive
        // during binding are kept for the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.DIRTY_0
            this.DIRTY_0 = 0
        }
        var dataItemIsScrapStateValue: Boolean = false
        var dataClickAction: ClickAction? = null
        var dataItem: EventContentModel? = null
        var dataIsHeader: Boolean = false
        var dataItemImage: ImageTemplate? = null
        var dataItemMaxSalesPrice: Int = 0
        var dataItemIsDiscountEvent: Boolean = false
        var dataItemExistNewBadge: Boolean = false
        var safeUnboxDataItemIsScrapStateValue: Boolean = false
        var dataItemBadgeVisible: BadgeVisible? = null
        var dataItemTitle: String? = null
        var dataItemFinalSalesPrice: Int = 0
        var dataItemHospitalName: String? = null
        var dataItemLandmarkName: String? = null
        var dataItemDiscountType: SalesProductDiscountType? = null
        var localeIsKorean: Boolean = false
        val Data: EventXXLargeHorizontalCell? = this.data
        // 25 is 16|8|1. For example, a flow emission sets only bit 1: this block and the
        // click-action update at the end run, while the 24 block is skipped, so only the scrap
        // click action sees the new state.
        if ((dirtyFlags and 25) != 0L) {
            // 24 is 16|8, so item fields are read only when the cell itself was replaced or
            // everything was invalidated.
            if ((dirtyFlags and 24) != 0L && Data != null) {
                dataItemIsScrapStateValue = Data.item.isScrapState.value as Boolean
            }
            if (Data != null) {
                dataClickAction = Data.clickAction
                dataItem = Data.item
                dataIsHeader = Data.isHeader
            }
            if ((dirtyFlags and 24) != 0L && dataItem != null) {
                dataItemImage = dataItem.image
                dataItemMaxSalesPrice = dataItem.maxSalesPrice
                dataItemBadgeVisible = dataItem.badgeVisible
                dataItemIsDiscountEvent = dataItem.isDiscountEvent
                dataItemTitle = dataItem.title
                dataItemFinalSalesPrice = dataItem.finalSalesPrice
                dataItemExistNewBadge = dataItem.existNewBadge()
                dataItemHospitalName = dataItem.hospitalName
                dataItemLandmarkName = dataItem.landmarkName
                dataItemDiscountType = dataItem.discountType
            }
            val dataItemIsScrapState: StateFlow<*>? = dataItem?.isScrapState
            // Moves the observation for local field 0 to the current item's flow on each pass, so
            // replacing the cell stops updates from the old flow; a null item passes null.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, dataItemIsScrapState)
            // safeUnbox turns a null value into false.
            safeUnboxDataItemIsScrapStateValue = ViewDataBinding.safeUnbox(dataItemIsScrapState?.value as Boolean?)
        }
        if ((dirtyFlags and 16) != 0L) {
            // This runs only on bit 16, so the locale is read again only after invalidateAll.
            localeIsKorean = Locale.getDefault().language == Locale.KOREAN.language
        }
        if ((dirtyFlags and 24) != 0L) {
            // The view names do not match their data: price gets the item title, title gets the
            // hospital and landmark text, and subtitle gets the final price; maxPrice and the
            // badge show only for discount events.
            this.image.loadImage(dataItemImage, null, null, false)
            this.item.setBadgeVisible(dataItemBadgeVisible)
            this.header.setItem(dataItem)
            this.badgeImage.setVisibleOrGone(dataItemExistNewBadge)
            setTextFromResource(this.maxPrice, dataItemMaxSalesPrice)
            this.maxPrice.setVisibleOrGone(dataItemIsDiscountEvent)
            this.scrapAnimation.setProgressState(dataItemIsScrapStateValue)
            setDiscountLabel(this.badge, dataItemDiscountType)
            this.badge.setVisibleOrGone(dataItemIsDiscountEvent)
            setNonBreakingSpaceText(this.price, dataItemTitle)
            setHospitalPlaceText(this.title, dataItemHospitalName, dataItemLandmarkName, null)
            setTextFromResource(this.subtitle, dataItemFinalSalesPrice)
        }
        if ((dirtyFlags and 16) != 0L) {
            // The click listener, the strike-through on maxPrice and the Korean label depend on no
            // cell data, so they are applied only on full invalidation.
            this.root.setOnClickListener(this.clickListener)
            setStrikeThrough(this.maxPrice)
            this.koreanLabel.setVisibleOrGone(localeIsKorean)
        }
        if ((dirtyFlags and 25) != 0L) {
            this.scrapAnimation.setClickAction(safeUnboxDataItemIsScrapStateValue, dataIsHeader, dataClickAction)
        }
        // The included bindings run their own pending work after this binding has passed them the
        // new item and badge state.
        executeBindingsOn(this.header)
        executeBindingsOn(this.item)
    }
    // Reports pending work if this binding or either included binding still has dirty flags.
    public override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            if (this.DIRTY_0 != 0L) {
                return true
            }
        }
        if (this.header.hasPendingBindings()) {
            return true
        }
        if (this.item.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
                // Assigning 16 instead of OR-ing it makes the next pass run every block, including
                // the ones gated on 16 alone.
                this.DIRTY_0 = 16
        }
        this.header.invalidateAll()
        this.item.invalidateAll()
        requestRebind()

    }
    companion object {
        
        /**
         * The 13 here must match the slot count given to mapBindings.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(13)
        
        private val SPARSE_INDICES: SparseIntArray
        
        init {
            // The two layouts included under slot 0 are bound into slots 10 and 11, which the
            // constructor casts to EventContentBinding and BadgeBinding.
            INCLUDES.setIncludes(
                        0,
                        arrayOf(
                                    "layout_event_scrap_review_count",
                                    "layout_event_badge"),
                        intArrayOf(
                                    10,
                                    11),
                        intArrayOf(
                                    2131559472,
                                    2131559471)
            )
            SPARSE_INDICES = SparseIntArray()
            // Maps one view id to slot 12, the last view passed to the base constructor.
            SPARSE_INDICES.put(2131364020, 12)
        }
    }
}
