/*
 * Binds one extra-large horizontal event card. A model set through setVariable fills the image,
 * the badge and scrap/review-count includes, the prices and discount, the title, the location and
 * the review text. A tap on the card passes the model's content to the model's click callback.
 * Changes arrive as bits in dirtyFlags, set by setVariable, by the observed scrap-state flow, by
 * the two included bindings or by invalidateAll. executeBindings snapshots and clears those bits,
 * then writes only the views whose masks match, and always executes the includes afterwards.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import app.binding.adapters.setProgressState as setScrapState
import bindingadapter.playScrapAnimation
import bindingadapter.ViewAdapters
import app.ui.callback.ClickCallback
import callback.ClickListener
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import app.ui.cell.EventXLargeHorizontalCell as EventModel
import app.ui.binding.AbstractItemBinding as EventItemBinding
import app.ui.binding.BadgeBinding as EventBadgeBinding
import app.ui.binding.EventContentBinding as EventScrapReviewCountBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.SalesProductDiscountType
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import app.binding.adapters.loadImage
import androidx.databinding.ViewDataBinding.IncludedLayouts as IncludedLayoutTable
import textadapter.TextAdapters
import app.core.setText
import java.util.Locale

/**
 * mapBindings fills 14 slots, and they are cast into the base constructor in its argument order.
 * Slots 11 and 12 are the included layouts and slot 13 is the view found by id. The remaining
 * slots are tagged views that init clears.
 */
class CellEventXlHorizontalBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : EventItemBinding(
    component,
    view,
    bindings[1] as ShapeableImageView?,
    bindings[12] as EventBadgeBinding?,
    bindings[11] as EventScrapReviewCountBinding?,
    bindings[5] as TextView?,
    bindings[4] as AppCompatTextView?,
    bindings[3] as AppCompatTextView?,
    bindings[7] as AppCompatTextView?,
    bindings[9] as TextView?,
    bindings[13] as View?
), ClickCallback {
    // 16 rebinds everything, 8 the event, the low bits the observed fields
    var dirtyFlags: Long = -1L
    /**
     * Root view from slot 0. It receives the spacing derived from the review margin and the card
     * click listener.
     */
    val container: ConstraintLayout
    /**
     * Lottie view for the scrap state. setScrapState on content passes and playScrapAnimation on
     * every model-mask pass both act on it.
     */
    val scrapAnimation: LottieAnimationView
    val newBadgeImage: AppCompatImageView
    val discountRate: TextView
    val koreanLabel: AppCompatTextView
    /**
     * Routes clicks to onClick with source id 1. onClick does not inspect the id.
     */
    val clickHandler: ClickListener

    /**
     * Public entry point. mapBindings walks the view tree into a 14-slot array, using the include
     * table and the id table from the companion object.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        androidx.databinding.ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds)
    )

    /**
     * Clears the tags the layout used for mapping and registers the two includes as contained
     * bindings of this one. It then sets the root tag and ends with invalidateAll.
     */
    init {
        (ivEventImage as ShapeableImageView).setTag(null)
        val badge = layoutEventBadge as EventBadgeBinding?
        if (badge != null) {
            setContainedBinding(badge)
        }
        val scrapReviewCount = layoutScrapReviewCount as EventScrapReviewCountBinding?
        if (scrapReviewCount != null) {
            setContainedBinding(scrapReviewCount)
        }
        // Slots 0, 10, 2, 6 and 8 have no base-constructor parameter, so this class keeps them in
        // its own fields.
        container = bindings[0] as ConstraintLayout
        container.setTag(null)
        scrapAnimation = bindings[10] as LottieAnimationView
        scrapAnimation.setTag(null)
        newBadgeImage = bindings[2] as AppCompatImageView
        newBadgeImage.setTag(null)
        discountRate = bindings[6] as TextView
        discountRate.setTag(null)
        koreanLabel = bindings[8] as AppCompatTextView
        koreanLabel.setTag(null)
        (tvDiscount as TextView).setTag(null)
        (tvTitle as AppCompatTextView).setTag(null)
        (tvLocation as AppCompatTextView).setTag(null)
        (tvFinalPrice as AppCompatTextView).setTag(null)
        (tvReviewContent as TextView).setTag(null)
        setRootTag(view)
        // executeBindings() attaches this listener on a full rebind, so it must exist before the first executeBindings() runs.
        clickHandler = ClickListener(this, 1)
        // Replaces the -1 start value with 16, so the first executeBindings passes every mask and
        // writes every view.
        invalidateAll()
    }

    /**
     * Each observed slot sets its own bit: slot 0 (the scrap-state flow) sets 1, slot 1 (the badge
     * include) sets 2, and slot 2 (the scrap/review-count include) sets 4. Only fieldId 0 sets a
     * bit; any other field id or slot returns false. Bits 2 and 4 fall outside every mask in
     * executeBindings, so they only make hasPendingBindings report work.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var handled = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false
                }
                value as EventScrapReviewCountBinding?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                        handled = true
                    }
                }
                return handled
            }
            value as EventBadgeBinding?
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                    handled = true
                }
            }
            return handled
        }
        value as StateFlow<*>?
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
                handled = true
            }
        }
        return handled
    }

    /**
     * Both include casts are non-null, so both includes must be present. The owner is passed down
     * so the included bindings observe with the same lifecycle.
     */
    override fun setLifecycleOwner(owner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        (layoutScrapReviewCount as EventScrapReviewCountBinding).setLifecycleOwner(owner)
        (layoutEventBadge as EventBadgeBinding).setLifecycleOwner(owner)
    }

    /**
     * Only variable id 53 is accepted. It stores the card model, sets bit 8, notifies listeners
     * and schedules a rebind. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (53 == variableId) {
            event = value as EventModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            notifyPropertyChanged(53)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Reads the model at click time, so a tap after setVariable uses the newest model. Nothing
     * happens when the model or its onItemClick is null.
     */
    override fun onClick(sourceId: Int, view: View) {
        val item = event as EventModel?
        if (item != null) {
            val clickAction = item.onItemClick
            if (clickAction != null) {
                clickAction.invoke(item.content)
            }
        }
    }

    /**
     * Masks used here: 0x19 (flow, model, full) gates the model reads and the scrap animation;
     * 0x18 (model, full) gates content reads and view writes; 0x10 (full) gates the listener, the
     * strike-through and the locale label. For example, a scrap-state emission leaves dirty = 1.
     * Only playScrapAnimation then runs, with the new value, and every other view keeps what it
     * shows.
     */
    override fun executeBindings() {
        // The flags are read and zeroed under the lock, so bits set while binding runs are kept
        // for the next pass and not lost.
        val dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val item = event as EventModel?
        val modelDirty = 0x19L and dirty
        val scrapState: Boolean
        val reviewMarginRes: Int
        val reviewVisible: Boolean
        val scrapClick: (() -> Unit)?
        val content: EventContentModel?
        val animateScrap: Boolean
        val image: ImageTemplate?
        val discountEvent: Boolean
        val existNewBadge: Boolean
        val scrapped: Boolean
        val maxSalesPrice: Int
        val reviewContent: String?
        val badgeVisible: BadgeVisible?
        val title: String?
        val finalSalesPrice: Int
        val hospitalName: String?
        val landmarkName: String?
        val discountType: SalesProductDiscountType?
        if (modelDirty != 0L) {
            val bindDirty = dirty and 0x18L
            // The scrap state and the review margin are read only when the model bit or the full
            // bit is set. With a null model they fall back to false and 0.
            if (bindDirty != 0L && item != null) {
                scrapState = (item.content.isScrapState as MutableStateFlow<*>).value as Boolean
                // Review content counts only when showReviewContent is on and the text is
                // non-empty. In that case the first dimension id is chosen, otherwise the second,
                // and reviewVisible uses the same test.
                reviewMarginRes =
                    if (item.showReviewContent && item.content.reviewContent.length > 0) 2131165285 else 2131165284
                reviewVisible = item.showReviewContent && item.content.reviewContent.length > 0
            } else {
                scrapState = false
                reviewMarginRes = 0
                reviewVisible = false
            }
            // These three values are read on every model-mask pass, including a flow-only pass,
            // because playScrapAnimation needs them.
            if (item != null) {
                scrapClick = item.scrapClick
                content = item.content
                animateScrap = item.animateScrap
            } else {
                animateScrap = false
                content = null
                scrapClick = null
            }
            // Content fields are read only under 0x18. On a flow-only pass they keep their
            // defaults, but those defaults are never written, because the view block uses the same
            // mask.
            if (bindDirty != 0L && content != null) {
                image = content.image
                maxSalesPrice = content.maxSalesPrice
                reviewContent = content.reviewContent
                badgeVisible = content.badgeVisible
                discountEvent = content.isDiscountEvent
                title = content.title
                finalSalesPrice = content.finalSalesPrice
                existNewBadge = content.existNewBadge()
                hospitalName = content.hospitalName
                landmarkName = content.landmarkName
                discountType = content.discountType
            } else {
                maxSalesPrice = 0
                discountEvent = false
                finalSalesPrice = 0
                existNewBadge = false
                image = null
                reviewContent = null
                badgeVisible = null
                title = null
                hospitalName = null
                landmarkName = null
                discountType = null
            }
            // Slot 0 is re-registered to the current content's flow on each model-mask pass. After
            // a model change, emissions therefore come from the new model's flow and set bit 1.
            val scrapStateFlow = if (content != null) content.isScrapState else null
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, scrapStateFlow)
            // safeUnbox turns a missing flow or a null value into false.
            scrapped = androidx.databinding.ViewDataBinding.safeUnbox(
                if (scrapStateFlow != null) (scrapStateFlow as MutableStateFlow<*>).value as Boolean? else null
            )
        } else {
            // No model-mask bit is set here, which also means neither 0x10 nor 0x8 is set. No view
            // of this card is written on this path; only the includes are executed.
            animateScrap = false
            scrapped = false
            maxSalesPrice = 0
            scrapState = false
            reviewMarginRes = 0
            reviewVisible = false
            discountEvent = false
            existNewBadge = false
            finalSalesPrice = 0
            content = null
            image = null
            scrapClick = null
            reviewContent = null
            badgeVisible = null
            title = null
            hospitalName = null
            landmarkName = null
            discountType = null
        }
        val rootDirty = dirty and 0x10L
        // The locale is checked only on a full rebind. A locale change while bound shows after
        // invalidateAll().
        val korean = if (rootDirty != 0L) Locale.getDefault().language == Locale.KOREAN.language else false
        val contentDirty = dirty and 0x18L
        val dimensionPixelSize: Int
        if (contentDirty != 0L) {
            // A dimension is resolved only when one was chosen. With a null model reviewMarginRes
            // stays 0, so the spacing is 0.
            val resources = root.context.resources
            if (resources != null && reviewMarginRes != 0) {
                dimensionPixelSize = resources.getDimensionPixelSize(reviewMarginRes)
            } else {
                dimensionPixelSize = 0
            }
        } else {
            dimensionPixelSize = 0
        }
        if (contentDirty != 0L) {
            (ivEventImage as ShapeableImageView).loadImage(image, null, null, false)
            (layoutEventBadge as EventBadgeBinding).setModel(badgeVisible)
            (layoutScrapReviewCount as EventScrapReviewCountBinding).setModel(content)
            ViewAdapters.setSpacing(container, dimensionPixelSize)
            scrapAnimation.setScrapState(scrapState)
            ViewAdapters.setVisible(newBadgeImage, existNewBadge)
            ViewAdapters.setVisible(discountRate, discountEvent)
            // discountRate shows the maximum price, struck through on a full rebind, while
            // tvFinalPrice shows the final price.
            TextAdapters.setPrice(discountRate, maxSalesPrice)
            TextAdapters.setDiscount(tvDiscount as TextView, discountType)
            ViewAdapters.setVisible(tvDiscount as TextView, discountEvent)
            TextAdapters.setTitle(tvTitle as AppCompatTextView, title)
            TextAdapters.setLocation(tvLocation as AppCompatTextView, hospitalName, landmarkName, null)
            TextAdapters.setPrice(tvFinalPrice as AppCompatTextView, finalSalesPrice)
            ViewAdapters.setVisible(tvReviewContent as TextView, reviewVisible)
            (tvReviewContent as TextView).setText(reviewContent)
        }
        if (rootDirty != 0L) {
            // These three depend only on the full-rebind bit, not on the model, so they are set
            // once per full rebind.
            container.setOnClickListener(clickHandler)
            TextAdapters.setStrikeThrough(discountRate)
            ViewAdapters.setVisible(koreanLabel, korean)
        }
        if (modelDirty != 0L) {
            // Runs on flow-only passes as well as model passes, so the animation reacts to a
            // scrap-state change without the other views being rewritten.
            scrapAnimation.playScrapAnimation(scrapped, animateScrap, scrapClick)
        }
        // Included bindings are executed on every pass, whatever the dirty bits, after they
        // receive their new models above.
        executeBindingsOn((layoutScrapReviewCount as EventScrapReviewCountBinding))
        executeBindingsOn((layoutEventBadge as EventBadgeBinding))
    }

    /**
     * Reports pending work if any own bit is set or if either include has pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if ((layoutScrapReviewCount as EventScrapReviewCountBinding).hasPendingBindings()) {
            return true
        }
        if ((layoutEventBadge as EventBadgeBinding).hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only the full-rebind bit, invalidates both includes, then schedules a rebind. The
     * include casts are non-null, so both includes must exist.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16L
        }
        (layoutScrapReviewCount as EventScrapReviewCountBinding).invalidateAll()
        (layoutEventBadge as EventBadgeBinding).invalidateAll()
        requestRebind()
    }

    companion object {
        /**
         * Sized for the 14 binding slots. Index 0 is the root, which is the parent of both
         * includes.
         */
        private val sIncludes = IncludedLayoutTable(14)
        val sViewsWithIds: SparseIntArray

        init {
            // The two includes land in slots 11 and 12, paired in order with their layout names
            // and layout ids.
            sIncludes.setIncludes(
                0,
                arrayOf("layout_event_scrap_review_count", "layout_event_badge"),
                intArrayOf(11, 12),
                intArrayOf(2131559472, 2131559471)
            )
            sViewsWithIds = SparseIntArray()
            // The single view reached only by id goes to slot 13, which is the last
            // base-constructor argument.
            sViewsWithIds.put(2131364020, 13)
        }
    }
}

// The extra-large event card's names for the slots of its base (argument order of the constructor above).
private val EventItemBinding.ivEventImage get() = image
private val EventItemBinding.layoutEventBadge get() = item
private val EventItemBinding.layoutScrapReviewCount get() = header
private val EventItemBinding.tvDiscount get() = badge
private val EventItemBinding.tvTitle get() = title
private val EventItemBinding.tvLocation get() = subtitle
private val EventItemBinding.tvFinalPrice get() = price
private val EventItemBinding.tvReviewContent get() = reviewContent
/**
 * Stores the card model in the base's data property. setVariable writes it, and executeBindings
 * and onClick read it back.
 */
private var EventItemBinding.event: Any?
    get() = data
    set(value) { data = value }

/**
 * Lets executeBindings give each include its model under one name: setBadge for the badge include,
 * setEvent for the scrap/review-count include.
 */
private fun EventBadgeBinding.setModel(badge: BadgeVisible?) = setBadge(badge)
private fun EventScrapReviewCountBinding.setModel(event: EventContentModel?) = setEvent(event)
