/*
 * Binds an EventMediumVerticalCell to a scrap badge event layout through Android data binding.
 * setVariable stores the cell, dirtyFlags bits record what changed, and executeBindings copies the
 * cell's fields into the views and into two includes. The outer FrameLayout takes its padding from
 * the cell's cardPadding, while the inner eventLayout receives clicks and passes them through
 * handleClick to the cell's onClick along with its item. The scrap StateFlow is observed in slot
 * 0, so its emissions rerun only the scrap click action.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import com.melvotra.sdk.BR
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import app.bottomsheet.ClickActionLambda
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.loadImageWithDefaults
import app.ui.actions.DynamicModelActionLambda
import app.ui.cell.EventMediumVerticalCell
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.enums.CardPaddingModel
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import callback.ClickHandler
import callback.ClickListener
import app.binding.adapters.setClickAction; import app.binding.adapters.setProgressState
import app.binding.adapters.setCardPadding; import app.binding.adapters.setVisible
import java.util.Locale
import jalvitro.mobile.R

/**
 * mapBindings fills 14 slots: 0 is the root FrameLayout, 1 is eventLayout, 11 and 12 are the
 * includes and 13 is spaceTop. The casts here rely on that arrangement of indices.
 */
class EventScrapBadgeBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : AbstractItemBinding(
    component,
    view,
    views[2] as ShapeableImageView,
    views[12] as BadgeBinding,
    views[11] as EventContentBinding,
    views[7] as TextView,
    views[6] as AppCompatTextView,
    views[5] as AppCompatTextView,
    views[9] as AppCompatTextView,
    views[13] as View
), ClickHandler {
    /**
     * The bits are 0x1 for the scrap flow, 0x2 for the badge include, 0x4 for the header include,
     * 0x8 for the cell being set and 0x10 for a full rebind. The starting value of -1 is
     * overwritten with 0x10 by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    // The base's loosely typed include slots, as this layout fills them.
    private val item: BadgeBinding get() = (this as AbstractItemBinding).item as BadgeBinding
    private val header: EventContentBinding get() = (this as AbstractItemBinding).header as EventContentBinding
    private val image: View get() = (this as AbstractItemBinding).image as View
    private val badge: TextView get() = (this as AbstractItemBinding).badge as TextView
    private val title: TextView get() = (this as AbstractItemBinding).title as TextView
    private val subtitle: TextView get() = (this as AbstractItemBinding).subtitle as TextView

    /**
     * Slot 0 is the outer view. Only its padding is bound, taken from cardPadding.
     */
    val containerLayout: FrameLayout
    /**
     * Slot 1 is the clickable area, and both includes sit under it.
     */
    val eventLayout: ConstraintLayout
    val titleText: AppCompatTextView
    val badgeImage: AppCompatImageView
    val scrapAnimation: LottieAnimationView
    val countText: TextView
    val clickListener: ClickListener

    /**
     * Resolves 14 slots, including both includes and the spaceTop id, before the primary
     * constructor runs.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(
        component,
        view,
        14,
        INCLUDED_LAYOUTS,
        viewIdMap
    )) {
    }

    /**
     * Removes the layout's binding tags, links both includes to this binding and ends with
     * invalidateAll once every field holds its view.
     */
    init {
        image.setTag(null)
        item?.let { setContainedBinding(it) }
        header?.let { setContainedBinding(it) }
        containerLayout = views[0] as FrameLayout
        containerLayout.setTag(null)
        eventLayout = views[1] as ConstraintLayout
        eventLayout.setTag(null)
        titleText = views[10] as AppCompatTextView
        titleText.setTag(null)
        badgeImage = views[3] as AppCompatImageView
        badgeImage.setTag(null)
        scrapAnimation = views[4] as LottieAnimationView
        scrapAnimation.setTag(null)
        countText = views[8] as TextView
        countText.setTag(null)
        badge.setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        price.setTag(null)
        setRootTag(view)
        // Click id 1 is passed to handleClick, which does not use it.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * The slots are 0 for the scrap StateFlow, 1 for the badge include and 2 for the header
     * include. Any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItemIsScrapState(`object` as StateFlow<*>?, fieldId)
            1 -> return onChangeItem(`object` as BadgeBinding?, fieldId)
            2 -> return onChangeHeader(`object` as EventContentBinding?, fieldId)
        }
        return false
    }

    /**
     * Reacts only to whole-object changes. The returned true asks for a rebind.
     */
    private fun onChangeItemIsScrapState(ItemIsScrapStateflow: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets 0x2, which keeps the binding pending until executeBindingsOn(item) runs at the end of
     * the next pass.
     */
    private fun onChangeItem(Item: BadgeBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The header include's version of the same check, using bit 0x4.
     */
    private fun onChangeHeader(Header: EventContentBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Both includes receive the owner as well, which lifecycle-scoped StateFlow collection needs.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
        item.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Accepts id 53 with an EventMediumVerticalCell or null; any other type throws
     * ClassCastException and any other id returns false. Example: right after init the flags are
     * 0x10, and setting the cell raises them to 0x18.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            53 -> {
                data = variable as EventMediumVerticalCell?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                notifyPropertyChanged(53)
                requestRebind()
                return true
            }
        }
        return false
    }

    /**
     * Looks up data and its onClick when the click happens. A null at either step makes the click
     * do nothing.
     */
    override fun handleClick(flag: Int, view: View) {
        val dataCell = data as EventMediumVerticalCell?
        if (dataCell != null) {
            val dataCellOnClick: DynamicModelActionLambda? = dataCell.onClick
            if (dataCellOnClick != null) {
                dataCellOnClick.invoke(dataCell.item)
            }
        }
    }

    /**
     * Reading and zeroing the flags in one locked step leaves any change made during binding for
     * the following pass. 0x18 redraws the content, 0x10 attaches listeners and static styling,
     * and 0x19 also handles scrap emissions. Example: flags of 0x18 run all three blocks.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // With null data the defaults apply: null padding, null texts and false visibilities.
        val dataCell = data as EventMediumVerticalCell?
        var itemIsScrapStatePendingUpdate = false
        var dataCellCardPadding: CardPaddingModel? = null
        var dataCellClickScrap: ClickActionLambda? = null
        var dataItem: EventContentModel? = null
        var dataCellHasAccessToken = false
        var dataCellItemImageTemplateVal: ImageTemplate? = null
        var dataCellItemIsDiscountEvent = false
        var dataCellItemExistNewBadge = false
        var itemIsScrapStateValue = false
        var dataCellItemMaxSalesPrice = 0
        var dataCellItemBadgeVisibleVal: BadgeVisible? = null
        var dataCellItemTitleVal: String? = null
        var dataCellItemFinalSalesPrice = 0
        var dataCellItemHospitalName: String? = null
        var dataLandmarkName: String? = null
        var dataCellItemDiscountType: SalesProductDiscountType? = null
        if (dirtyFlags and 0x19L != 0L) {
            if (dirtyFlags and 0x18L != 0L && dataCell != null) {
                // Non-null casts: isScrapState must be a StateFlow whose value is a Boolean, or
                // this line throws.
                itemIsScrapStatePendingUpdate = (dataCell.item.isScrapState as StateFlow<*>).value as Boolean
                dataCellCardPadding = dataCell.cardPadding
            }
            // Also runs on scrap-only passes, so setClickAction receives fresh values.
            if (dataCell != null) {
                dataCellClickScrap = dataCell.onClickScrap
                dataItem = dataCell.item
                dataCellHasAccessToken = dataCell.hasAccessToken
            }
            if (dirtyFlags and 0x18L != 0L && dataItem != null) {
                dataCellItemImageTemplateVal = dataItem.image
                dataCellItemMaxSalesPrice = dataItem.maxSalesPrice
                dataCellItemBadgeVisibleVal = dataItem.badgeVisible
                dataCellItemIsDiscountEvent = dataItem.isDiscountEvent
                dataCellItemTitleVal = dataItem.title
                dataCellItemFinalSalesPrice = dataItem.finalSalesPrice
                dataCellItemExistNewBadge = dataItem.existNewBadge()
                dataCellItemHospitalName = dataItem.hospitalName
                dataLandmarkName = dataItem.landmarkName
                dataCellItemDiscountType = dataItem.discountType
            }
            // The slot 0 registration follows the current item, and passing null removes it.
            val itemIsScrapState: StateFlow<*>? = dataItem?.isScrapState
            ViewDataBindingKtx.updateStateFlowRegistration(
                this,
                0,
                itemIsScrapState
            )
            // safeUnbox maps a missing flow or value to false.
            itemIsScrapStateValue = ViewDataBinding.safeUnbox(if (itemIsScrapState != null) {
                (itemIsScrapState as StateFlow<*>).value as Boolean?
            } else {
                null
            })
        }
        // The locale is checked only on a full rebind, and its result is applied only in the 0x10
        // block.
        val isKorean = if (dirtyFlags and 0x10L != 0L) {
            Locale.getDefault().language == Locale.KOREAN.language
        } else {
            false
        }
        if (dirtyFlags and 0x18L != 0L) {
            image.loadImageWithDefaults(dataCellItemImageTemplateVal, null, null, false)
            item.setBadgeVisible(dataCellItemBadgeVisibleVal)
            header.setItem(dataItem)
            // The padding goes on the outer FrameLayout, not on eventLayout.
            containerLayout.setCardPadding(dataCellCardPadding)
            badgeImage.setVisible(
                dataCellItemExistNewBadge
            )
            scrapAnimation.setProgressState(itemIsScrapStatePendingUpdate)
            countText.setVisible(
                dataCellItemIsDiscountEvent
            )
            BindingAdapters.setTextFromResource(countText, dataCellItemMaxSalesPrice)
            BindingAdapters.setDiscountLabel(badge, dataCellItemDiscountType)
            badge.setVisible(
                dataCellItemIsDiscountEvent
            )
            BindingAdapters.setNonBreakingSpaceText(title, dataCellItemTitleVal)
            // No visibility is bound for subtitle here; only its text is set, from the hospital
            // and landmark names.
            BindingAdapters.setHospitalLandmarkText(
                subtitle,
                dataCellItemHospitalName,
                dataLandmarkName
            )
            BindingAdapters.setTextFromResource(price, dataCellItemFinalSalesPrice)
        }
        // The eventLayout click listener, the locale-based titleText visibility and the
        // strike-through on countText are set once per full rebind.
        if (dirtyFlags and 0x10L != 0L) {
            eventLayout.setOnClickListener(clickListener)
            titleText.setVisible(
                isKorean
            )
            BindingAdapters.setStrikeThrough(countText)
        }
        // Reapplied on every scrap emission, so the click action tracks the latest state.
        if (dirtyFlags and 0x19L != 0L) {
            scrapAnimation.setClickAction(
                itemIsScrapStateValue,
                dataCellHasAccessToken,
                dataCellClickScrap
            )
        }
        // The include bindings run after their inputs were assigned above.
        executeBindingsOn(header)
        executeBindingsOn(item)
    }

    /**
     * Returns true when this binding has its own bits set or either include is pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (header.hasPendingBindings()) {
            return true
        }
        return if (item.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Sets the flags to exactly 0x10, invalidates both includes and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        header.invalidateAll()
        item.invalidateAll()
        requestRebind()
    }

    companion object {
        private val INCLUDED_LAYOUTS: LayoutIncludes
        val viewIdMap: SparseIntArray

        init {
            // The includes sit under slot 1, eventLayout, and are stored in slots 11 and 12 with
            // their layout resource ids.
            INCLUDED_LAYOUTS = LayoutIncludes(14)
            INCLUDED_LAYOUTS.setIncludes(
                1,
                arrayOf("layout_event_scrap_review_count", "layout_event_badge"),
                intArrayOf(11, 12),
                intArrayOf(2131559472, 2131559471)
            )
            viewIdMap = SparseIntArray()
            viewIdMap.put(R.id.spaceTop, 13)
        }
    }
}
