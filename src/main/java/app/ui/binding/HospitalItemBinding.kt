/*
 * Binds one hospital card, together with its list of events, to a HospitalWithEventsCard model
 * (variable 38), delegating the statistics block and the badge to two included bindings. The
 * model's template supplies the name, distance, directions and badges, and its eventCells feed the
 * inner RecyclerView. The template's isScrap StateFlow is observed, so the scrap icon can change
 * on its own. Setters and flow callbacks set bits in dirtyFlags; executeBindings snapshots them,
 * writes the matching view groups and then executes both included bindings. Card clicks and paging
 * requests are forwarded to the model's onClick and onLoadMore callbacks with its template.
 */
package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.R
import app.binding.adapters.setVisibleOrGone
import app.binding.adapters.addPagingScrollListener; import app.binding.adapters.setScrollListener
import app.binding.adapters.setItemSpacing
import kotlinx.coroutines.flow.StateFlow
import ui.hospital.card.HospitalWithEventsCard as HospitalWithEventsCardModel
import app.list.DiffListManager
import app.binding.adapters.setListAdapter
import app.paging.LoadMoreCallback as PagingScrollListener
import app.core.setText
import callback.ClickHandler
import callback.ClickListener
import app.binding.callback.LoadMoreListener as OnFieldChangeListener
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.domain.model.ui.badge.BadgeVisible
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/**
 * Slots 9 and 10 of the 15-slot array hold included bindings rather than views; slot 9 is handed
 * to the parent as hospitalStat.
 */
class HospitalItemBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ViewDataBindingBase(component, view, os[2] as AppCompatTextView?, os[5] as ConstraintLayout?, os[7] as ConstraintLayout?, os[9] as HospitalStatBinding?, os[1] as LinearLayoutCompat?, os[8] as RecyclerView?, os[14] as View?),
    OnFieldChangeListener, ClickHandler {
    /**
     * Bits are 0x01 (statistics binding changed), 0x02 (scrap flow changed), 0x04 (model set) and
     * 0x08 (full invalidation). The value starts at -1 until invalidateAll in init sets 0x08, and
     * it is only accessed under synchronized(this).
     */
    var dirtyFlags: Long = -1L
    val distanceText: TextView
    val directionsText: TextView
    val badgeVisibleLayout: BadgeBinding
    val scrapIcon: AppCompatImageView
    val recyclerScrollListener: PagingScrollListener
    val itemClickListener: ClickListener

    /**
     * mapBindings fills 15 slots and expands the includes declared in includedLayouts into the
     * bindings at slots 9 and 10.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, mapBindings(component, view, 15, includedLayouts, sViewsWithIds))

    init {
        os[12] as LinearLayout?
        os[11] as ConstraintLayout?
        os[13] as MaterialCardView?
        (fifthView as AppCompatTextView).tag = null
        (firstView as ConstraintLayout).tag = null
        (secondView as ConstraintLayout).tag = null
        setContainedBinding(hospitalStat as HospitalStatBinding?)
        (contentLayout as LinearLayoutCompat).tag = null
        (os[0] as ConstraintLayout).tag = null
        distanceText = os[3] as TextView
        distanceText.tag = null
        directionsText = os[4] as TextView
        directionsText.tag = null
        badgeVisibleLayout = os[10] as BadgeBinding
        setContainedBinding(badgeVisibleLayout)
        scrapIcon = os[6] as AppCompatImageView
        scrapIcon.tag = null
        (recyclerView as RecyclerView).tag = null
        setRootTag(view)
        // Id 2 goes to the paging listener and id 1 to the click listener; handleClick ignores the
        // id because the card has a single click target.
        recyclerScrollListener = PagingScrollListener(this, 2)
        itemClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Resets this binding's flags to 0x08 and also invalidates both included bindings, so a full
     * rebind refreshes the statistics and badge views too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x08
        }
        (hospitalStat as HospitalStatBinding).invalidateAll()
        badgeVisibleLayout.invalidateAll()
        requestRebind()
    }

    /**
     * The binding is pending if it has dirty bits itself or either included binding has pending
     * work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if ((hospitalStat as HospitalStatBinding).hasPendingBindings()) {
            return true
        }
        if (badgeVisibleLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Local field 0 is the statistics binding and 1 the scrap flow registered in executeBindings;
     * other local ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeHospitalStat(`object` as HospitalStatBinding?, fieldId)
            1 -> return onChangeModelContentScrap(`object` as StateFlow<*>?, fieldId)
            else -> {}
        }
        return false
    }

    /**
     * Only a change reported with fieldId 0 counts; it sets 0x01 and returns true, while other
     * field ids leave the flags alone.
     */
    private fun onChangeHospitalStat(callbackBinding: HospitalStatBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x01
        }
        return true
    }

    /**
     * Sets 0x02, which lies in mask 0x0E but not 0x0C, so toggling the scrap state redraws only
     * the scrap icon.
     */
    private fun onChangeModelContentScrap(scrap: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x02
        }
        return true
    }

    /**
     * Passes the owner on, so both included bindings use the same lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        (hospitalStat as HospitalStatBinding).setLifecycleOwner(lifecycleOwner)
        badgeVisibleLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only id 38 is accepted; a value that is not a card model fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (38 == variableId) {
            setModel(variable as HospitalWithEventsCardModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x04, which lies in both 0x0C and 0x0E, so a new model rewrites every model-driven view
     * and the scrap icon.
     */
    private fun setModel(model: HospitalWithEventsCardModel?) {
        this.model = model
        synchronized(this) {
            dirtyFlags =
                dirtyFlags or 0x04
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * Called through recyclerScrollListener when the inner list needs more items. It does nothing
     * without a model or an onLoadMore callback; otherwise it passes the card's template.
     */
    override fun onLoadMore() {
        val model = this.model as HospitalWithEventsCardModel?
        if (model != null) {
            val onLoadMore = model.onLoadMore
            onLoadMore?.invoke(model.template)
        }
    }

    /**
     * Forwards the card's template to the model's onClick; a null model or callback drops the
     * click.
     */
    override fun handleClick(viewId: Int, view: View?) {
        val model = this.model as HospitalWithEventsCardModel?
        if (model != null) {
            val onClickEventCard = model.onClick
            onClickEventCard?.invoke(model.template)
        }
    }

    /**
     * Flags are copied and cleared under the lock, so changes that arrive during the bind trigger
     * another pass.
     */
    override fun executeBindings() {
        val bindingDirtyFlags: LongArray
        synchronized(this) {
            val dirtyFlagsValue = dirtyFlags
            bindingDirtyFlags = longArrayOf(dirtyFlagsValue)
            dirtyFlags = 0
        }
        val model = this.model as HospitalWithEventsCardModel?
        val modelOrScrapFlags = bindingDirtyFlags[0] and 0x0EL
        val content: HospitalContent?
        val directionsVisible: Boolean
        val impressionCallBack: ((Any?) -> Unit)?
        val badgesVisible: Boolean
        val eventsVisible: Boolean
        val hospitalName: String?
        val distance: String?
        val hospitalManages: Boolean
        val scrapDrawable: Drawable?
        val eventCells: DiffListManager?
        val badgeVisible: BadgeVisible?
        val hospitalDirections: String?
        if (modelOrScrapFlags != 0L) {
            // Mask 0x0C means invalidation or a new model; only then are the model fields re-read.
            val modelFlags = bindingDirtyFlags[0] and 0x0CL
            if (modelFlags != 0L) {
                if (model != null) {
                    eventCells = model.eventCells
                    @Suppress("UNCHECKED_CAST") impressionCallBack = model.impressionCallBack as ((Any?) -> Unit)?
                } else {
                    impressionCallBack = null
                    eventCells = null
                }
                val list = eventCells?.currentList()
                // A null manager or an empty list gives false, so zero event cells hide
                // secondView.
                eventsVisible = (list?.size ?: 0) > 0
            } else {
                impressionCallBack = null
                eventCells = null
                eventsVisible = false
            }
            // content is read even when only the scrap flag changed, because the scrap flow hangs
            // off it.
            content = model?.template
            if (modelFlags != 0L) {
                val hospital: HospitalTemplate?
                if (content != null) {
                    hospital = content.hospital
                    distance = content.distance
                    badgeVisible = content.badgeVisible
                } else {
                    hospital = null
                    distance = null
                    badgeVisible = null
                }
                if (hospital != null) {
                    hospitalDirections = hospital.directions
                    hospitalManages = hospital.manages
                    hospitalName = hospital.name
                } else {
                    hospitalName = null
                    hospitalDirections = null
                    hospitalManages = false
                }
                // Badges show only when a BadgeVisible is present and its showBadges() returns
                // true.
                badgesVisible = badgeVisible?.showBadges() ?: false
                // Directions show for any non-null text, including an empty string.
                directionsVisible = hospitalDirections != null
            } else {
                directionsVisible = false
                badgesVisible = false
                hospitalName = null
                distance = null
                badgeVisible = null
                hospitalManages = false
                hospitalDirections = null
            }
            val scrap: StateFlow<*>? = content?.isScrap
            // The flow is re-registered on every 0x0E pass, so the current template's scrap flow
            // reports back under local id 1; a missing flow or value counts as not scrapped.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, scrap)
            val scrapped = safeUnbox(scrap?.value as Boolean?)
            if (modelOrScrapFlags != 0L) {
                bindingDirtyFlags[0] = bindingDirtyFlags[0] or (if (scrapped) 32L else 16L)
            }
            val context: Context
            val drawableRes: Int
            // The scrapped flag picks one of two drawables for the icon background.
            if (scrapped) {
                context = scrapIcon.context
                drawableRes = 2131231602
            } else {
                context = scrapIcon.context
                drawableRes = 2131231601
            }
            scrapDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes)
        } else {
            content = null
            badgeVisible = null
            badgesVisible = false
            impressionCallBack = null
            hospitalManages = false
            distance = null
            directionsVisible = false
            hospitalName = null
            hospitalDirections = null
            eventsVisible = false
            scrapDrawable = null
            eventCells = null
        }
        // Model-driven views. A scrap-only change (0x02) skips this block, so the null defaults
        // computed above never reach these views.
        if ((0x0CL and bindingDirtyFlags[0]) != 0L) {
            val nameView: TextView = fifthView as AppCompatTextView
            // Both the selected state of the name and the visibility of firstView follow
            // hospital.manages.
            nameView.isSelected = hospitalManages
            (fifthView as AppCompatTextView).setText(hospitalName)
            (firstView as ConstraintLayout).setVisibleOrGone(hospitalManages)
            (secondView as ConstraintLayout).setVisibleOrGone(eventsVisible)
            (hospitalStat as HospitalStatBinding).setHospital(content)
            distanceText.setText(distance)
            directionsText.setVisibleOrGone(directionsVisible)
            directionsText.setText(hospitalDirections)
            badgeVisibleLayout.root.setVisibleOrGone(badgesVisible)
            badgeVisibleLayout.setBadge(badgeVisible)
            (recyclerView as RecyclerView).setScrollListener(impressionCallBack)
            setListAdapter(recyclerView as RecyclerView, eventCells)
        }
        // One-time wiring after invalidation: the card click, the paging listener on the inner
        // list and that list's item spacing.
        if ((0x08L and bindingDirtyFlags[0]) != 0L) {
            (contentLayout as LinearLayoutCompat).setOnClickListener(itemClickListener)
            (recyclerView as RecyclerView).addPagingScrollListener(recyclerScrollListener, null)
            val list = recyclerView as RecyclerView
            setItemSpacing(list, 2131165432, list, 0.0f)
        }
        // The scrap icon updates on invalidation, a new model or a scrap change.
        if ((bindingDirtyFlags[0] and 0x0EL) != 0L) {
            scrapIcon.background = scrapDrawable
        }
        // Both included bindings execute after this binding's writes on every pass, whatever bits
        // were set, so the values given to setHospital and setBadge apply in the same pass.
        executeBindingsOn(hospitalStat as HospitalStatBinding)
        executeBindingsOn(badgeVisibleLayout)
    }

    companion object {
        /**
         * Describes the includes for a 15-slot binding.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Both includes sit inside the layout at slot 5: the statistics layout fills slot 9
            // and the badge layout slot 10.
            includedLayouts.setIncludes(
                5,
                arrayOf("layout_event_star_payment_count", "layout_event_badge"),
                intArrayOf(9, 10),
                intArrayOf(R.layout.layout_event_star_payment_count, R.layout.layout_event_badge)
            )
            sViewsWithIds = SparseIntArray()
            // Id-only views sit at slots 11 to 14, matching the casts in init and the parent
            // constructor.
            sViewsWithIds.put(R.id.secondView, 11)
            sViewsWithIds.put(R.id.clOfficial, 12)
            sViewsWithIds.put(R.id.starPaymentLayout, 13)
            sViewsWithIds.put(R.id.viewDivider, 14)
        }
    }
}
