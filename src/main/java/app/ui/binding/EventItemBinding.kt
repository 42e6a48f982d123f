/*
 * Binds one cell of a horizontal event list to a DynamicHorizontalEventCell. Its item fills the
 * image, title, hospital and landmark text, price, two included layouts and a scrap animation.
 * Dirty bits in viewModelFlags decide what executeBindings refreshes: 0x8 when setVariable
 * installs a cell, 0x10 when invalidateAll asks for a full rebind, and 0x1 when the item's
 * isScrapState flow emits. Item fields other than isScrapState are plain reads, so they refresh
 * only on a new cell or a full rebind. A tap on the root view comes back through handleClick to
 * the cell's onClick with its item.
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
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import app.bottomsheet.ClickActionLambda
import app.ui.cell.DynamicHorizontalEventCell
import app.core.setHospitalPlaceText; import app.core.setText; import app.core.setTextFromResource
import app.binding.adapters.loadImage
import callback.ClickHandler
import callback.ClickListener
import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.setClickAction; import app.binding.adapters.setProgressState
import java.util.Locale

/**
 * Slots 9 and 10 hold the bindings of the two includes declared in the companion object. init
 * reads the remaining views from slots 0, 2, 7 and 8.
 */
class EventItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : EventItemBindingBase(
    component,
    view,
    bindings[1] as ShapeableImageView?,
    bindings[10] as BadgeBinding?,
    bindings[9] as EventContentBinding?,
    bindings[5] as TextView?,
    bindings[4] as AppCompatTextView?,
    bindings[6] as AppCompatTextView?,
    bindings[11] as View?),
    ClickHandler {

    /**
     * Maps the inflated tree into 12 slots, using the include and id tables below.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, includedLayouts, sViewsWithIds))

    companion object {
        private val includedLayouts = ViewDataBinding.IncludedLayouts(12).apply {
            // The view in slot 3 hosts two includes: layout_event_scrap_review_count into slot 9
            // and layout_event_badge into slot 10, each with its layout resource id.
            setIncludes(
                3,
                arrayOf("layout_event_scrap_review_count", "layout_event_badge"),
                intArrayOf(9, 10),
                intArrayOf(2131559472, 2131559471)
            )
        }

        // Records one view id with no binding expressions in slot 11.
        private val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(2131364020, 11)
            }
    }

    /**
     * Dirty bits: 0x1 marks the isScrapState flow, 0x8 the cell variable and 0x10 a full rebind.
     * init replaces the -1 start value with 0x10.
     */
    var viewModelFlags: Long = -1L
    val rootView: ConstraintLayout
    val scrapButton: AppCompatImageView
    val saleLabel: AppCompatTextView
    val scrapAnimation: LottieAnimationView
    val rootClickListener: ClickListener

    /**
     * executeBindings registers only localFieldId 0, the isScrapState flow. An emission with
     * fieldId 0 ORs in 0x1 and returns true, so a rebind follows. Any other fieldId returns false
     * without touching the flags.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var flagsRegistered: Boolean = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x1L
                        flagsRegistered = true
                    }
                }
                return flagsRegistered
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x2L
                        flagsRegistered = true
                    }
                }
                return flagsRegistered
            }

            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        viewModelFlags = viewModelFlags or 0x4L
                        flagsRegistered = true
                    }
                }
                return flagsRegistered
            }

            else -> return false
        }
    }

    /**
     * Hands the owner to both included bindings as well.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        eventContentLayout.setLifecycleOwner(owner)
        badgeLayout.setLifecycleOwner(owner)
    }

    /**
     * Only id 53 is accepted. It stores the cell, ORs in 0x8 so all item-derived views refresh,
     * and requests a rebind. Any other id returns false. A value that is not a cell throws
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            viewModel = value as DynamicHorizontalEventCell?
            synchronized(this) {
                viewModelFlags = viewModelFlags or 0x8L
            }
            notifyPropertyChanged(53)
            super.requestRebind()
            return true
        }
        return false
    }

    /**
     * rootClickListener is the only listener, so the source id is not checked; taps before a cell
     * is set are ignored.
     */
    override fun handleClick(sourceId: Int, view: View) {
        val viewModel: DynamicHorizontalEventCell? = this.viewModel
        if (viewModel != null) {
            viewModel.onClick(viewModel.item)
        }
    }

    /**
     * Snapshots and clears the dirty bits under the lock, then reads the cell. The masks combine
     * 0x10, 0x8 and 0x1: 0x18 covers the plain item fields, and 0x19 covers the scrap click
     * action.
     */
    protected override fun executeBindings() {
        var shouldApplyFlags: Long = 0L
        synchronized(this) {
            shouldApplyFlags = viewModelFlags
            viewModelFlags = 0x0L
        }
        val viewModel: DynamicHorizontalEventCell? = this.viewModel
        var viewModelItemScrapStateGetValue: Boolean = false
        var viewModelOnClickScrap: ClickActionLambda? = null
        var viewModelItem: EventContentModel? = null
        var viewModelHasAccessToken: Boolean = false
        var viewModelItemBadgeVisible: BadgeVisible? = null
        var existD: Boolean = false
        var viewModelItemImageGetOriginal: ImageTemplate? = null
        var viewModelItemIsScrapStateGetValue: Boolean = false
        var viewModelItemTitle: String? = null
        var viewModelItemSalesPrice: Int = 0
        var viewModelItemHospitalName: String? = null
        var viewModelItemLandmarkName: String? = null
        var logicLanguageBoolean: Boolean = false

        if ((shouldApplyFlags and 0x19L) != 0L) {
            if ((shouldApplyFlags and 0x18L) != 0L && viewModel != null) {
                // This value feeds setProgressState. It is read only for a new cell or a full
                // rebind, so an isScrapState emission alone (0x1) does not re-run that call.
                viewModelItemScrapStateGetValue = viewModel.item.isScrapState.value
            }

            // onClickScrap, item and hasAccessToken are read for any 0x19 bit, because
            // setClickAction below needs them even when only the scrap state changed.
            if (viewModel != null) {
                viewModelOnClickScrap = viewModel.onClickScrap
                viewModelItem = viewModel.item
                viewModelHasAccessToken = viewModel.hasAccessToken
            }

            if ((shouldApplyFlags and 0x18L) != 0L) {
                var viewModelItemImage: ImageTemplate? = null
                if (viewModelItem != null) {
                    viewModelItemImage = viewModelItem.image
                    viewModelItemBadgeVisible = viewModelItem.badgeVisible
                    viewModelItemTitle = viewModelItem.title
                    viewModelItemSalesPrice = viewModelItem.finalSalesPrice
                    // existNewBadge decides scrapButton's visibility below.
                    existD = viewModelItem.existNewBadge()
                    viewModelItemHospitalName = viewModelItem.hospitalName
                    viewModelItemLandmarkName = viewModelItem.landmarkName
                }
                // With no item or no image, null is passed to loadImage.
                viewModelItemImageGetOriginal = viewModelItemImage?.useOriginal()
            }

            val viewModelItemIsScrapState = viewModelItem?.isScrapState
            // Re-registering as id 0 keeps observation on the current item's flow, so its
            // emissions reach onFieldChange as localFieldId 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelItemIsScrapState)
            // safeUnbox maps a null flow or value to false. Unlike the read above, this value is
            // refreshed on every emission.
            viewModelItemIsScrapStateGetValue = ViewDataBinding.safeUnbox(viewModelItemIsScrapState?.value)
        }

        // 0x10 is set by invalidateAll and marks a full rebind
        if ((shouldApplyFlags and 0x10L) != 0L) {
            // Computed only on a full rebind, so saleLabel follows the default locale as it was
            // then, receiving true exactly when that language is Korean.
            logicLanguageBoolean = Locale.getDefault().language == Locale.KOREAN.language
        }

        if ((shouldApplyFlags and 0x18L) != 0L) {
            rootCellImage.loadImage(viewModelItemImageGetOriginal, null, null, false)
            badgeLayout.setBadgeVisible(viewModelItemBadgeVisible)
            eventContentLayout.setItem(viewModelItem)
            scrapButton.setVisibleOrGone(existD)
            scrapAnimation.setProgressState(viewModelItemScrapStateGetValue)
            titleText.setText(viewModelItemTitle)
            setHospitalPlaceText(hospitalLabel, viewModelItemHospitalName, viewModelItemLandmarkName, null)
            // With no item, the default price 0 is passed.
            priceText.setTextFromResource(viewModelItemSalesPrice)
        }

        if ((shouldApplyFlags and 0x10L) != 0L) {
            // The root listener never changes, so it is attached only on a full rebind.
            rootView.setOnClickListener(rootClickListener)
            saleLabel.setVisibleOrGone(logicLanguageBoolean)
        }

        if ((shouldApplyFlags and 0x19L) != 0L) {
            // Runs for 0x10, 0x8 or 0x1, so the click action follows each scrap-state change
            // together with the token flag and scrap callback.
            scrapAnimation.setClickAction(viewModelItemIsScrapStateGetValue, viewModelHasAccessToken, viewModelOnClickScrap)
        }

        // Pushes pending work in both included bindings within the same pass.
        ViewDataBinding.executeBindingsOn(eventContentLayout)
        ViewDataBinding.executeBindingsOn(badgeLayout)
    }

    /**
     * Pending when any local bit is set or either include still has work to do.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (viewModelFlags != 0L) {
                return true
            }
        }
        if (eventContentLayout.hasPendingBindings()) {
            return true
        }
        if (badgeLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets the flags to exactly 0x10, which every mask in executeBindings contains, and
     * invalidates both includes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            viewModelFlags = 0x10L
        }
        eventContentLayout.invalidateAll()
        badgeLayout.invalidateAll()
        super.requestRebind()
    }

    /**
     * Pulls the views the base class does not hold from slots 0, 2, 7 and 8 and clears their tags.
     * It registers both includes as contained bindings and creates rootClickListener with source
     * id 1. It ends with invalidateAll so the first pass sees the listener.
     */
    init {
        rootCellImage.tag = null
        setContainedBinding(badgeLayout)
        setContainedBinding(eventContentLayout)
        rootView = bindings[0] as ConstraintLayout
        rootView.tag = null
        scrapButton = bindings[2] as AppCompatImageView
        scrapButton.tag = null
        (bindings[3] as ConstraintLayout).tag = null
        saleLabel = bindings[7] as AppCompatTextView
        saleLabel.tag = null
        scrapAnimation = bindings[8] as LottieAnimationView
        scrapAnimation.tag = null
        titleText.tag = null
        hospitalLabel.tag = null
        priceText.tag = null
        setRootTag(view)
        rootClickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
