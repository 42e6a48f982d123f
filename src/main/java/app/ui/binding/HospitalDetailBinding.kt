/*
 * Binds a hospital detail card to its views: a seven-day hours grid, an hours line that shows
 * either today or the whole week, a title, and an included caution item whose visibility follows
 * the explanation text. Setting the card, the card's visibility-state flow changing, or a full
 * invalidation each sets a dirty bit. executeBindings then snapshots and clears those bits and
 * redraws only the views whose bits are set. A click on the hours row flips the card's visibility
 * state, and that flow change triggers another rebind, so the hours text alternates between
 * today's hours and the full week.
 */
package app.ui.binding

import app.binding.adapters.setVisibleOrGone
import adapters.OperationGridAdapters
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.card.MaterialCardView
import app.util.DateTimes
import jalvitro.mobile.domain.model.template.OperationTimeTemplate
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import app.core.setHtmlFormattedResourceText
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import callback.ClickHandler
import callback.ClickListener
import ui.reservation.PhoneReservationHeaderCard
import app.core.setStartDrawable
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/**
 * The base receives slot 2 (the hours grid), slot 7 (the included caution binding) and slot 8 (the
 * view mapped by id in sViewsWithIds), and it exposes these as primaryView and secondaryView.
 */
class HospitalDetailBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GenericItemBinding(bindingComponent, root, bindings[2] as GridLayout, bindings[7] as TextValueBinding, bindings[8] as View),
    ClickHandler {
    /**
     * Dirty bits: 1 means the visibility flow changed, 2 means the caution binding changed, 4
     * means the card was set, and 8 means a full invalidation. It starts as all bits set and is
     * then reset to 8 by invalidateAll in init.
     */
    var dirtyFlags: Long = -1

    /**
     * Built once in init with source id 1, then attached to timeContainer only on a full rebind,
     * because the listener itself never changes.
     */
    val containerClickListener: ClickListener

    val timeContainer: LinearLayout
    val titleText: TextView

    val hoursText: AppCompatTextView
    val infoCard: MaterialCardView

    /** The bound card (variable 53). */
    private var mData: PhoneReservationHeaderCard? = null

    /** The base's first two slots as this layout fills them: the hours grid and the included caution item. */
    private val operationGrid: GridLayout get() = primaryView as GridLayout
    private val secondaryView: TextValueBinding get() = (this as GenericItemBinding).secondaryView as TextValueBinding

    /** The hours row's click (source id 1) toggles between today's hours and the whole week. */
    override fun handleClick(sourceId: Int, callbackArg: View) = onToggleClick(sourceId, callbackArg)

    /**
     * mapBindings fills nine slots from the inflated root, using sIncludes for the caution include
     * and sViewsWithIds for slot 8.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    /**
     * Clearing each tag lets data binding treat the view as already claimed. invalidateAll must
     * run last, after every field is assigned, because the first rebind reads those fields.
     */
    init {

        operationGrid.tag = null
        setContainedBinding(secondaryView)
        (bindings[0] as LinearLayout).tag = null
        this.titleText = bindings[1] as TextView
        titleText.setTag(null)
        this.timeContainer = bindings[3] as LinearLayout
        timeContainer.setTag(null)
        this.hoursText = bindings[4] as AppCompatTextView
        hoursText.setTag(null)
        this.infoCard = bindings[5] as MaterialCardView
        infoCard.setTag(null)
        (bindings[6] as LinearLayout).tag = null
        setRootTag(root)
        containerClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Pending work in the included caution binding also counts, so a parent rebind is not skipped
     * while the child still has changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (secondaryView.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 8 alone forces every branch of executeBindings, because 0xd, 0xc and 0x8 all contain it.
     * The child is invalidated too, so the caution item redraws with the parent.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        secondaryView.invalidateAll()
        requestRebind()
    }

    /**
     * Local field 0 is the visibility-state flow registered in executeBindings, and local field 1
     * is the included binding. fieldId 0 means the whole object changed, and only that case marks
     * this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVisibilityState(fieldId)
            1 -> return onChangeSecondaryView(`object` as TextValueBinding, fieldId)
        }
        return false
    }

    private fun onChangeVisibilityState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeSecondaryView(secondaryView: TextValueBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Only variable 53 is accepted; any other id returns false, so the caller can try elsewhere.
     * Bit 4 then makes the next rebind re-read the content and the visibility flow.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            mData = variable as PhoneReservationHeaderCard?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            this.notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Nothing happens while no card is bound. The compare-and-set retries until it has stored the
     * negation of the value it read, so two concurrent toggles cannot both apply the same value.
     */
    fun onToggleClick(sort: Int, view: View?) {
        val model = mData

        if (model != null) {
            // Flip the visibility state atomically
            do {
                val visibilityState = model.visibilityState
                val current = visibilityState.value
            } while (!visibilityState.compareAndSet(current, !(current as Boolean)))
        }
    }

    /**
     * The included binding gets the same owner, so its observed data follows the same lifecycle as
     * this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        secondaryView.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The bits are copied and cleared under the lock, so a change arriving during the redraw sets
     * fresh bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var isVisible = false
        var operations: List<OperationTimeTemplate>? = null
        var isShowAdditionalInfo = false
        var resourcesStr: String? = null
        var isShowOperationTime = false
        val model = mData
        var hospitalResource1: FormatResources? = null
        var isShowDate = false
        var drawableFromResource: Drawable? = null
        // Mask 0xd is visibility flow, card set, or full invalidation. The flow is re-registered
        // in slot 0 each time, so swapping cards moves the observation to the new card's flow.
        if ((dirtyFlags and 0xdL != 0L)) {
            val content = model?.content
            val visibilityState = model?.visibilityState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, visibilityState)
            if ((dirtyFlags and 0xcL) != 0L) {
                if (content != null) {
                    isShowAdditionalInfo = content.isShowAdditionalInfo
                    resourcesStr = content.additionalExplanation
                    isShowOperationTime = content.isShowOperationTime
                }
                // A null or empty explanation gives false. For example, "" leaves the caution
                // hidden and "Bring ID" shows it.
                isVisible = !(resourcesStr?.isEmpty() ?: true)
            }
            operations = content?.operationTimeTemplate
            // safeUnbox turns a null flow or null value into false, so without a card the week
            // view is shown and no icon is set.
            isShowDate = safeUnbox(visibilityState?.value as Boolean?)
            if (dirtyFlags and 0xdL != 0L) {
                if (isShowDate) {
                    dirtyFlags = dirtyFlags or 0x20
                } else {
                    dirtyFlags = dirtyFlags or 0x10
                }
            }
            if (isShowDate) {
                drawableFromResource = AppCompatResources.getDrawable(hoursText.context, R.drawable.ic_hours_color_on)
            } else {
                drawableFromResource = null
            }
            if ((dirtyFlags and 0xcL) != 0L && model != null) {
                hospitalResource1 = model.hospitalResource
            }
        }
        // Mask 0xc is card set or full invalidation; only those rebuild the grid, title and card
        // visibility, whereas a visibility toggle alone skips this block.
        if ((dirtyFlags and 0xcL != 0L)) {
            operationGrid.setVisibleOrGone(
                isShowOperationTime
            )
            val grid = operationGrid
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday. DayOfWeek.entries starts at
            // Monday too, so index value-1 pairs with operations[index].
            val todayValue = DateTimes.today().dayOfWeek.value
            if (operations != null) {
                val locale = Locale.getDefault()
                val dayNames = DayOfWeek.entries.map { week ->
                    week.getDisplayName(TextStyle.SHORT, locale)
                }
                // Each time cell shows the day-off text, start and end stacked on three lines such
                // as "09:00\n~\n18:00", or "-" when either bound is null or empty.
                val times = operations.map { template ->
                    if (template.dayOff) {
                        grid.context.getString(R.string.text_hospital_open_day_off)
                    } else if (!template.businessTime.startTime.isNullOrEmpty() && !template.businessTime.endTime.isNullOrEmpty()) {
                        "${template.businessTime.startTime}\n~\n${template.businessTime.endTime}"
                    } else {
                        "-"
                    }
                }
                val todayIndex = todayValue - 1
                // Row 0 holds the day names and row 1 the times, and the column equal to
                // todayIndex is flagged as today.
                dayNames.forEachIndexed { index, name ->
                    OperationGridAdapters.addGridCell(grid, todayValue, name, 0, index, index == todayIndex)
                }
                times.forEachIndexed { index, time ->
                    OperationGridAdapters.addGridCell(grid, todayValue, time, 1, index, index == todayIndex)
                }
            }
            secondaryView.cautionContainer.setVisibleOrGone(
                isVisible
            )
            secondaryView.setAdditionalExplanation(
                resourcesStr
            )
            titleText.setHtmlFormattedResourceText(hospitalResource1)
            timeContainer.setVisibleOrGone(
                isShowOperationTime
            )
            infoCard.setVisibleOrGone(
                isShowAdditionalInfo
            )
        }
        // The click listener is attached only on a full invalidation.
        if ((dirtyFlags and 0x8L) != 0L) {
            timeContainer.setOnClickListener(containerClickListener)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            hoursText.setStartDrawable(drawableFromResource)
            // The rotation assumes operations is ordered Monday first. For example, on a Wednesday
            // todayIndex is 2, so result runs Wednesday through Tuesday, matching daysOfWeek built
            // from today plus 0 to 6.
            val todayIndex = DateTimes.today().dayOfWeek.value - 1
            if (operations != null) {
                // Rotate the week so that today comes first
                val result = operations.subList(todayIndex, operations.size) + operations.subList(0, todayIndex)
                val locale = Locale.getDefault()
                val today = DateTimes.today()
                val daysOfWeek = (0..6).map { day ->
                    today.plusDays(day.toLong()).dayOfWeek.getDisplayName(TextStyle.FULL, locale)
                }

                val times = result.map { operation ->
                    when {
                        operation.dayOff -> hoursText.context.getString(R.string.text_hospital_open_day_off)

                        else -> {
                            // When the start or end time is null or empty, the day shows only its
                            // name followed by a trailing space.
                            val operationTime = if (operation.businessTime.startTime.isNullOrEmpty() || operation.businessTime.endTime.isNullOrEmpty()) "" else "${operation.businessTime.startTime} ~ ${operation.businessTime.endTime}"
                            // The lunch suffix, such as " (label 12:00 ~ 13:00)", is added only
                            // when both business times and both lunch times are present.
                            val lunchTime = if (operation.businessTime.startTime.isNullOrEmpty() || operation.businessTime.endTime.isNullOrEmpty() || operation.lunchTime.startTime.isNullOrEmpty() || operation.lunchTime.endTime.isNullOrEmpty())
                                ""
                            else hoursText.context.getString(R.string.text_hospital_operation_lunch).let { str ->
                                " ($str ${operation.lunchTime.startTime} ~ ${operation.lunchTime.endTime})"
                            }
                            operationTime + lunchTime
                        }
                    }
                }
                val combined = daysOfWeek.mapIndexed { i, day ->
                    day + " " + times[i]
                }

                // When the state is true, only today's line is shown (with the icon set above);
                // when it is false, all seven lines are joined with newlines.
                hoursText.text = if (isShowDate) combined.first() else combined.joinToString("\n")
            }
        }

        // The child's pending bindings run after the parent has set the caution visibility and
        // text on it.
        executeBindingsOn(secondaryView)
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            // Nine slots. The layout_caution_item include at slot 6 is bound into slot 7.
            sIncludes = ViewDataBinding.IncludedLayouts(9)
            sIncludes.setIncludes(6, arrayOf("layout_caution_item"), intArrayOf(7), intArrayOf(R.layout.layout_caution_item))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363991, 8)
        }
    }

}

/** The included caution item (layout_caution_item, a TextValueBinding): its root shows or hides the caution. */
private val TextValueBinding.cautionContainer: View get() = root

/** The caution text is the included binding's text variable. */
private fun TextValueBinding.setAdditionalExplanation(text: String?) = setText(text)

/**
 * Wraps the content's function accessors as properties, so executeBindings reads them like fields.
 */
private val HospitalContent.isShowAdditionalInfo: Boolean get() = isShowAdditionalInfo()
private val HospitalContent.isShowOperationTime: Boolean get() = isShowOperationTime()

private fun TextView.setStartDrawable(drawable: Drawable?) = setStartDrawable(this, drawable)
