/*
 * Binds an event list cell to its views through Android data binding. setVariable stores an
 * EventMediumVerticalCellWithBorderCell as data, sets a flag bit and requests a rebind, and
 * executeBindings then copies the cell's event fields into the image, the texts and the two
 * includes. Pending work is kept as bits in dirtyFlags, which are read and cleared under the
 * object lock and tested to choose which views to refresh. The scrap state is a StateFlow observed
 * in slot 0, so each of its emissions comes back through onFieldChange and reruns only the scrap
 * click action. Clicks on the root layout go through a ClickListener into handleClick, which reads
 * the current data at click time.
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
import androidx.databinding.ViewDataBindingKtx
import com.melvotra.sdk.BR
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.loadImageWithDefaults
import app.ui.cell.EventMediumVerticalCellWithBorderCell
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import androidx.databinding.ViewDataBinding.IncludedLayouts as LayoutIncludes
import callback.ClickHandler
import callback.ClickListener
import app.binding.adapters.setClickAction; import app.binding.adapters.setProgressState
import app.binding.adapters.setLayoutBackground; import app.binding.adapters.setVisible
import java.util.Locale
import jalvitro.mobile.R

/**
 * The views array comes from mapBindings with 13 slots, and the indices used here must match
 * INCLUDED_LAYOUTS (includes at 10 and 11) and viewIdMap (spaceTop at 12), or the casts fail
 * during construction.
 */
class EventListItemBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    views: Array<Any?>
) : AbstractItemBinding(
    component,
    view,
    views[1] as ShapeableImageView,
    views[11] as BadgeBinding,
    views[10] as EventContentBinding,
    views[6] as TextView,
    views[5] as AppCompatTextView,
    views[4] as AppCompatTextView,
    views[8] as AppCompatTextView,
    views[12] as View
), ClickHandler {
    /**
     * The bits are 0x1 for a scrap StateFlow change, 0x2 for the badge include, 0x4 for the header
     * include, 0x8 for the data being set and 0x10 for a full rebind. The field starts at -1, with
     * every bit set, but invalidateAll in init replaces it with 0x10 before any bind runs.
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
     * Slot 0 is the root view. It receives the cell click listener and the background chosen from
     * isBorder.
     */
    val rootLayout: ConstraintLayout

    val scrapImage: AppCompatImageView
    val scrapAnimation: LottieAnimationView
    val countText: TextView
    val nameText: AppCompatTextView
    val clickListener: ClickListener

    /**
     * Maps the inflated view tree into 13 slots, resolving the two includes and the spaceTop id,
     * then hands the array to the primary constructor.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(
        component,
        view,
        13,
        INCLUDED_LAYOUTS,
        viewIdMap
    )) {

    }

    /**
     * Clears the binding tags the layout placed on these views and links both includes, so that
     * their changes report through onFieldChange slots 1 and 2. invalidateAll comes last, so the
     * first rebind sees every field already assigned.
     */
    init {
        image.setTag(null)
        item?.let { setContainedBinding(it) }
        header?.let { setContainedBinding(it) }
        rootLayout = views[0] as ConstraintLayout
        rootLayout.setTag(null)
        scrapImage = views[2] as AppCompatImageView
        scrapImage.setTag(null)
        scrapAnimation = views[3] as LottieAnimationView
        scrapAnimation.setTag(null)
        countText = views[7] as TextView
        countText.setTag(null)
        nameText = views[9] as AppCompatTextView
        nameText.setTag(null)
        badge.setTag(null)
        title.setTag(null)
        subtitle.setTag(null)
        price.setTag(null)
        setRootTag(view)
        // The 1 is the click id passed back to handleClick, which does not branch on it.
        clickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * localFieldId follows the observer slots: 0 is the scrap StateFlow registered in
     * executeBindings, and 1 and 2 are the includes linked in init. Any other slot returns false,
     * so no rebind is scheduled.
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
     * Only a whole-object change (BR._all) sets 0x1, and returning true asks the framework for a
     * rebind. Any other field id is ignored.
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
     * No block in executeBindings tests 0x2. The bit keeps hasPendingBindings true until the next
     * pass, which ends by running the badge include's own bindings.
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
     * Works like onChangeItem, but for the header include, using bit 0x4.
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
     * Forwards the owner to both includes as well. Data binding collects StateFlow values within a
     * lifecycle owner, so scrap updates depend on an owner being set here.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        header.setLifecycleOwner(lifecycleOwner)
        item.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 53 is accepted. The value must be an EventMediumVerticalCellWithBorderCell
     * or null, otherwise the cast throws. Example: after init the flags are 0x10, and setting the
     * cell makes them 0x18, so the next pass redraws everything.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            53 -> {
                data = variable as EventMediumVerticalCellWithBorderCell?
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
     * Reads data at click time, so the listener attached once under 0x10 still reaches the newest
     * cell. When data or its onClick is null the click does nothing; otherwise onClick receives
     * the cell's item.
     */
    override fun handleClick(flag: Int, view: View) {
        val dataCell = data as EventMediumVerticalCellWithBorderCell?
        if (dataCell != null) {
            val dataCellOnClick = dataCell.onClick
            if (dataCellOnClick != null) {
                dataCellOnClick.invoke(dataCell.item)
            }
        }
    }

    /**
     * Taking and zeroing the flags in one locked step means changes that arrive during the pass
     * set bits for the next pass instead of being lost. 0x18 (data set or full rebind) redraws the
     * content, 0x10 alone attaches the one-time wiring, and 0x19 also covers scrap emissions.
     * Example: a scrap emission alone gives 0x1, so only the StateFlow re-registration and
     * setClickAction run.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Locals start at neutral values, so with null data the texts become null, the
        // visibilities false and the adapters receive null.
        val dataCell = data as EventMediumVerticalCellWithBorderCell?
        var itemIsScrapStatePendingUpdate = false
        var dataCellHasLandMark = false
        var darwableBackground = 0
        var dataCellClickScrap: (() -> Unit)? = null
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
        var dataHospitalName: String? = null
        var dataLandmarkName: String? = null
        var dataCellItemDiscountType: SalesProductDiscountType? = null
        if (dirtyFlags and 0x19L != 0L) {
            if (dirtyFlags and 0x18L != 0L && dataCell != null) {
                // Requires item.isScrapState to be a StateFlow holding a non-null Boolean, because
                // these non-null casts throw otherwise. The value drives the Lottie progress.
                itemIsScrapStatePendingUpdate = (dataCell.item.isScrapState as StateFlow<*>).value as Boolean
                dataCellHasLandMark = dataCell.hasLandMark
                // Picks one of two resource ids according to isBorder and hands it to
                // setLayoutBackground.
                darwableBackground = if (dataCell.isBorder) 2131231946 else 2131100693
            }
            // Runs on every 0x19 pass, including scrap-only passes, because setClickAction below
            // needs the current scrap callback and access flag.
            if (dataCell != null) {
                dataCellClickScrap = dataCell.onClickScrap
                dataItem = dataCell.item
                dataCellHasAccessToken = dataCell.hasAccessToken
            }
            // Item fields are copied only when the content will be redrawn. On a scrap-only pass
            // they keep their defaults, which are never applied.
            if (dirtyFlags and 0x18L != 0L && dataItem != null) {
                dataCellItemImageTemplateVal = dataItem.image
                dataCellItemMaxSalesPrice = dataItem.maxSalesPrice
                dataCellItemBadgeVisibleVal = dataItem.badgeVisible
                dataCellItemIsDiscountEvent = dataItem.isDiscountEvent
                dataCellItemTitleVal = dataItem.title
                dataCellItemFinalSalesPrice = dataItem.finalSalesPrice
                dataCellItemExistNewBadge = dataItem.existNewBadge()
                dataHospitalName = dataItem.hospitalName
                dataLandmarkName = dataItem.landmarkName
                dataCellItemDiscountType = dataItem.discountType
            }
            // Registering the current flow in slot 0 replaces any earlier one. A null flow drops
            // the registration, so emissions from a previous cell no longer reach this binding.
            val itemIsScrapState: StateFlow<*>? = dataItem?.isScrapState
            ViewDataBindingKtx.updateStateFlowRegistration(
                this,
                0,
                itemIsScrapState
            )
            // safeUnbox turns a null flow or a null value into false.
            itemIsScrapStateValue = ViewDataBinding.safeUnbox(if (itemIsScrapState != null) {
                (itemIsScrapState as StateFlow<*>).value as Boolean?
            } else {
                null
            })
        }
        // The default locale language is read only on a full rebind. The false branch never
        // reaches the screen, because nameText visibility is set only under the same 0x10 bit.
        val isKorean = if (dirtyFlags and 0x10L != 0L) {
            Locale.getDefault().language == Locale.KOREAN.language
        } else {
            false
        }
        if (dirtyFlags and 0x18L != 0L) {
            image.loadImageWithDefaults(dataCellItemImageTemplateVal, null, null, false)
            item.setBadgeVisible(dataCellItemBadgeVisibleVal)
            header.setItem(dataItem)
            rootLayout.setLayoutBackground(darwableBackground)
            scrapImage.setVisible(
                dataCellItemExistNewBadge
            )
            scrapAnimation.setProgressState(itemIsScrapStatePendingUpdate)
            // countText shows the max price. It is visible only for discount events and is struck
            // through in the 0x10 block below.
            BindingAdapters.setTextFromResource(countText, dataCellItemMaxSalesPrice)
            countText.setVisible(
                dataCellItemIsDiscountEvent
            )
            BindingAdapters.setDiscountLabel(badge, dataCellItemDiscountType)
            badge.setVisible(
                dataCellItemIsDiscountEvent
            )
            BindingAdapters.setNonBreakingSpaceText(title, dataCellItemTitleVal)
            // The subtitle is shown only when hasLandMark is true, and that value stays false when
            // data is null.
            subtitle.setVisible(
                dataCellHasLandMark
            )
            BindingAdapters.setHospitalPlaceText(
                subtitle,
                dataHospitalName,
                dataLandmarkName,
                16
            )
            BindingAdapters.setTextFromResource(price, dataCellItemFinalSalesPrice)
        }
        // This wiring runs only after invalidateAll: the root click listener, the strike-through
        // style and the locale-based nameText visibility.
        if (dirtyFlags and 0x10L != 0L) {
            rootLayout.setOnClickListener(clickListener)
            BindingAdapters.setStrikeThrough(countText)
            nameText.setVisible(
                isKorean
            )
        }
        // Runs on scrap emissions as well as content changes, so the click action always gets the
        // latest scrap state, access flag and callback.
        if (dirtyFlags and 0x19L != 0L) {
            scrapAnimation.setClickAction(
                itemIsScrapStateValue,
                dataCellHasAccessToken,
                dataCellClickScrap
            )
        }
        // The includes run last, after header.setItem and item.setBadgeVisible have given them
        // this pass's values.
        executeBindingsOn(header)
        executeBindingsOn(item)
    }

    /**
     * Returns true when this binding has bits set or when either include has its own pending work.
     * Only the dirtyFlags check is done under the lock.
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
     * Sets the flags to exactly 0x10 rather than adding to them, because a full pass covers every
     * smaller bit. It then invalidates both includes and schedules a rebind.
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
        /**
         * Declares that slot 0, the root, holds two includes, stored in slots 10 and 11 with their
         * layout resource ids.
         */
        private val INCLUDED_LAYOUTS: LayoutIncludes
        val viewIdMap: SparseIntArray

        init {
            INCLUDED_LAYOUTS = LayoutIncludes(13)
            INCLUDED_LAYOUTS.setIncludes(
                0,
                arrayOf("layout_event_scrap_review_count", "layout_event_badge"),
                intArrayOf(10, 11),
                intArrayOf(2131559472, 2131559471)
            )
            viewIdMap = SparseIntArray()
            viewIdMap.put(R.id.spaceTop, 12)
        }
    }
}
