/*
 * Binds a reservation card model to a screen holding a day calendar, a group of time-slot chips, a
 * list, four included header rows and two clickable cards. Setting the model with setVariable
 * marks a dirty bit and requests a rebind. executeBindings then reads the model's StateFlows,
 * registers each one under a local field id, and updates only the views whose bit mask matches the
 * dirty bits. A later flow emission comes back through onFieldChange as one more dirty bit, so the
 * next pass redraws only the views fed by that flow. Five click listeners route through onClick to
 * the model's callbacks. The included header bindings are invalidated, checked for pending work
 * and executed together with this binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import jalvitro.mobile.custom.DaySelectCalendarView
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import java.time.LocalDate
import java.time.temporal.WeekFields
import java.util.Locale
import app.binding.adapters.CalendarBindingAdapters
import app.binding.adapters.CalendarCollectLambda
import androidx.core.content.ContextCompat
import app.binding.adapters.bindCardClick; import app.binding.adapters.bindClick; import app.binding.adapters.setVisible
import app.core.setFormatText
import app.core.bindText
import app.binding.adapters.bindItems
import app.ui.callback.ClickCallback
import callback.ClickListener
import ui.reservation.ReservationMakeStep1Card
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.launch
import com.google.android.material.card.MaterialCardView as CardView

/**
 * Takes the 21-slot view array built by mapBindings and hands fixed slots to ScreenBindingBase.
 * Each cast must match the view type the layout puts in that slot, or construction throws
 * ClassCastException. The getters below cast the base fields back to these types.
 */
class ReservationCalendarBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ScreenBindingBase(
    bindingComponent,
    root,
    bindings[9] as MaterialCardView,
    bindings[12] as MaterialCardView,
    bindings[7] as ChipGroup,
    bindings[5] as DaySelectCalendarView,
    bindings[17] as ItemIconBinding,
    bindings[14] as ItemIconBinding,
    bindings[16] as ItemIconBinding,
    bindings[15] as ItemIconBinding,
    bindings[8] as RecyclerView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[10] as TextView
), ClickCallback {

    /**
     * Builds the slot array from the root view, using the 21-slot include table and the id-to-slot
     * map from the companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds))
    
    /**
     * Bit n (1 shl n) marks local field n as changed by onFieldChange. Bit 8192 marks a new model
     * and bit 16384 marks a full invalidation. The -1 start value is replaced by invalidateAll at
     * the end of init.
     */
    var _dirtyFlags: Long = -1L

    /** The card this binding shows (variable 53). */
    var model: ReservationMakeStep1Card? = null

    // This layout's views under the names the binding reads (ScreenBindingBase's second
    // constructor stores them in the slots below).
    val mboundView5: CardView get() = header as CardView
    val mboundView6: CardView get() = footer as CardView
    val mboundView7: ChipGroup get() = content as ChipGroup
    val divider: DaySelectCalendarView get() = calendarView as DaySelectCalendarView
    val pendingValue: ItemIconBinding get() = refreshLayout as ItemIconBinding
    /**
     * Reads through super because this property shadows the base property of the same name, so
     * reading it unqualified would make the getter call itself.
     */
    val firstLabel: ItemIconBinding get() = super.firstLabel as ItemIconBinding
    val secondLabel: ItemIconBinding get() = super.secondLabel as ItemIconBinding
    val thirdLabel: ItemIconBinding get() = super.thirdLabel as ItemIconBinding
    val progressIndicator: RecyclerView get() = list
    val refreshButton: TextView get() = titleText
    val formatLabel: TextView get() = subtitleText
    val memberSummaryText: TextView get() = super.divider as TextView
    
    /**
     * Taken from slot 11, and shown only while the agreement section is expanded.
     */
    val mboundView2: TextView
    
    /**
     * Taken from slot 13, and holds the bottom action title from makeDataModel.
     */
    val mboundView3: TextView
    
    /**
     * Taken from slot 4, and shown only while the date schedule section is expanded.
     */
    val mboundView8: LinearLayout
    
    /**
     * Taken from slot 6, and shown only while the time schedule section is expanded.
     */
    val mboundView9: LinearLayout
    
    /**
     * The number each listener is built with matches a branch of onClick: 1 opens the date header,
     * 2 the time header, 3 the summary card, 4 the agreement header and 5 the next card.
     */
    val _listener1: ClickListener
    
    val _listener2: ClickListener
    
    val _listener3: ClickListener
    
    val _listener4: ClickListener
    
    val _listener5: ClickListener
    
    init {
        this.mboundView5.tag = null
        this.mboundView6.tag = null
        this.mboundView7.tag = null
        this.divider.tag = null
        // Registers the four included header bindings as children, so their rebinding is tied to
        // this binding's passes.
        setContainedBinding(this.pendingValue)
        setContainedBinding(this.firstLabel)
        setContainedBinding(this.secondLabel)
        setContainedBinding(this.thirdLabel)
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as LinearLayout).tag = null
        this.mboundView2 = bindings[11] as TextView
        this.mboundView2.tag = null
        this.mboundView3 = bindings[13] as TextView
        this.mboundView3.tag = null
        this.mboundView8 = bindings[4] as LinearLayout
        this.mboundView8.tag = null
        this.mboundView9 = bindings[6] as LinearLayout
        this.mboundView9.tag = null
        this.progressIndicator.tag = null
        this.refreshButton.tag = null
        this.formatLabel.tag = null
        this.memberSummaryText.tag = null
        // Makes the root view resolve to this binding.
        setRootTag(root)
        _listener1 = ClickListener(this, 1)
        _listener3 = ClickListener(this, 3)
        _listener2 = ClickListener(this, 2)
        _listener4 = ClickListener(this, 4)
        _listener5 = ClickListener(this, 5)
        // Comes last in init because the first pass reads every field assigned above. Bit 16384 is
        // part of every mask in executeBindings, so this first pass runs every block.
        invalidateAll()
    }
    
    /**
     * Maps local field n to dirty bit 2^n, and only when fieldId is 0. For example, an emission on
     * timeSchedules (registered as field 1) sets bit 2. Any other fieldId, or a local id above 12,
     * returns false and leaves the flags unchanged. The lock keeps concurrent bit setting from
     * losing an update.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 16L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 32L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 64L
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 128L
                    }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 256L
                    }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 512L
                    }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 1024L
                    }
                    return true
                }
                return false
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 2048L
                    }
                    return true
                }
                return false
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        _dirtyFlags = _dirtyFlags or 4096L
                    }
                    return true
                }
                return false
            }
            else -> return false
        }
    }
    
    /**
     * Passes the owner down to the four included bindings, so they observe with the same lifecycle
     * as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.firstLabel!!.setLifecycleOwner(lifecycleOwner)
        this.thirdLabel!!.setLifecycleOwner(lifecycleOwner)
        this.secondLabel!!.setLifecycleOwner(lifecycleOwner)
        this.pendingValue!!.setLifecycleOwner(lifecycleOwner)
    }
    
    /**
     * Only variable id 53 is accepted. Any other id returns false and changes nothing. Bit 8192 is
     * part of every mask in executeBindings, so a new model makes the next pass re-read all flows
     * and reset all callbacks.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (53 == variableId) {
            model = variable as ReservationMakeStep1Card?
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 8192L
            }
            notifyPropertyChanged(53)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
    
    /**
     * Each source id calls one model callback. If no model is set, nothing happens. For the three
     * header ids, nothing happens either while expandViewState holds null or the callback itself
     * is null.
     */
    override fun onClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                val model = this.model
                if (model != null) {
                    model.expandViewState.value?.onClickDateHeader?.invoke()
                }
            }
            2 -> {
                val model = this.model
                if (model != null) {
                    model.expandViewState.value?.onClickTimeHeader?.invoke()
                }
            }
            3 -> {
                val model = this.model
                if (model != null) {
                    model.onClickCard.invoke()
                }
            }
            4 -> {
                val model = this.model
                if (model != null) {
                    model.expandViewState.value?.onClickAgreementHeader?.invoke()
                }
            }
            5 -> {
                val model = this.model
                if (model != null) {
                    model.onClickNext.invoke()
                }
            }
        }
    }
    
    /**
     * Sets only bit 16384, which on its own makes every block run, then invalidates the children
     * before requesting a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 16384
        }
        this.firstLabel!!.invalidateAll()
        this.thirdLabel!!.invalidateAll()
        this.secondLabel!!.invalidateAll()
        this.pendingValue!!.invalidateAll()
        requestRebind()
    }
    
    /**
     * Reports true if this binding has dirty bits or if any of the four included bindings reports
     * pending work, checked in the same order they are executed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        if (this.firstLabel!!.hasPendingBindings()) {
            return true
        }
        if (this.thirdLabel!!.hasPendingBindings()) {
            return true
        }
        if (this.secondLabel!!.hasPendingBindings()) {
            return true
        }
        if (this.pendingValue!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    
    /**
     * Applies the dirty bits in a fixed order: first read model values, then write them to views,
     * then run the children.
     */
    override fun executeBindings() {
        var bindingFlags: Long = 0
        synchronized(this) {
            // Copies and clears the flags under the lock. A flow that emits during this pass
            // therefore sets new bits and leads to another pass, and its change is not lost.
            bindingFlags = this._dirtyFlags
            this._dirtyFlags = 0
        }
        var modelMemberSummaryValueValue: String? = null
        var modelTimeScheduleValue: List<*>? = null
        var a11yBottomActionTitle: String? = null
        var modelMemberSummaryValueValue2: Boolean = false
        var timeLabel: String? = null
        var modelOnClickChangeModelOnSelectModelUserSummaryValueReference: FormatResources? = null
        var expandAgreement3rdCompany: Boolean = false
        var expandTimeScheduleView: Boolean = false
        var eventAction = false
        var modelReservableTicketsValueRoot: List<TimescheduleCell>? = null
        var name: String? = null
        var modelReservationRequestValueDateStateValue: LocalDate? = null
        var modelOnClickExpandDateSchedule: Boolean? = null
        val model = this.model
        // These three callbacks are read only when the model is new or the binding was invalidated
        // (mask 24576). They are used only under that same mask, so a null here never overwrites a
        // callback that is already set.
        val modelOnClickChangeModelOnSelect = if ((bindingFlags and 24576L) != 0L && model != null) model.onClickChangeModelOnSelect else null
        val modelCannotTodayReservation = if ((bindingFlags and 24576L) != 0L && model != null) model.clearDate else null
        val modelOnSelectDate = if ((bindingFlags and 24576L) != 0L && model != null) model.onSelectDate else null
        // 28403 is the union of every read mask below, so the whole read phase is skipped when
        // only bits for fields 2, 3, 8 or 12 are set.
        if ((bindingFlags and 28403L) != 0L) {
        
            if ((bindingFlags and 24577L) != 0L) {
                val stateFlow = model?.accountPayload
                // Registering the flow as field 0 makes its emissions set dirty bit 1. With a null
                // model the flow is null, and the value read from it is null too.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow)
                modelMemberSummaryValueValue = stateFlow?.value?.memberSummary()
            }
            if ((bindingFlags and 24578L) != 0L) {
                val stateFlow = model?.timeSchedules
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow)
                modelTimeScheduleValue = stateFlow?.value
            }
            if ((bindingFlags and 24592L) != 0L) {
                val stateFlow = model?.makeDataModel
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, stateFlow)
                val modelReservationMakeDataModelValue = stateFlow?.value
                if (modelReservationMakeDataModelValue != null) {
                    a11yBottomActionTitle = modelReservationMakeDataModelValue.bottomActionTitle
                    timeLabel = modelReservationMakeDataModelValue.selectTimeHeader
                    name = modelReservationMakeDataModelValue.selectDateHeader
                }
            }
            if ((bindingFlags and 24608L) != 0L) {
                val stateFlow = model?.priceFormat
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, stateFlow)
                modelOnClickChangeModelOnSelectModelUserSummaryValueReference = stateFlow?.value
            }
            if ((bindingFlags and 24640L) != 0L) {
        
                val stateFlow = model?.expandViewState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, stateFlow)
                val modelExpandViewStateValueRoot = stateFlow?.value
                if (modelExpandViewStateValueRoot != null) {
                    eventAction = modelExpandViewStateValueRoot.expandDateScheduleView
                    expandAgreement3rdCompany = modelExpandViewStateValueRoot.expandAgreement3rdCompany
                    expandTimeScheduleView = modelExpandViewStateValueRoot.expandTimeScheduleView
                }
            }
            if ((bindingFlags and 24704L) != 0L) {
                val stateFlow = model?.timeScheduleCells
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, stateFlow)
                modelReservableTicketsValueRoot = stateFlow?.value
            }
            // Mask 26112 covers bit 512 (the request flow, field 9) and bit 1024 (its nested
            // dateState, field 10).
            if ((bindingFlags and 26112L) != 0L) {
                val stateFlow = model?.reservationRequestState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, stateFlow)
                val modelReservationRequestValue = stateFlow?.value
                val modelReservationRequestValueDateState = modelReservationRequestValue?.dateState
                // dateState is re-registered every time the request value is re-read, so the
                // observer always follows the dateState of the current request object.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, modelReservationRequestValueDateState)
                modelReservationRequestValueDateStateValue = modelReservationRequestValueDateState?.value
                // This runs only for a request change, a new model or invalidation. For example,
                // with startAt and endAt both non-empty but ticketIds empty, the result is false.
                // A null startAt or endAt also gives false.
                if ((bindingFlags and 25088L) != 0L && modelReservationRequestValue != null) {
                    val startAt = modelReservationRequestValue.startAt
                    val endAt = modelReservationRequestValue.endAt
                    val ticketIds = modelReservationRequestValue.ticketIds
                    // the next card is enabled only once a date range and at least one ticket are chosen
                    modelMemberSummaryValueValue2 = startAt?.isNotEmpty() == true && endAt?.isNotEmpty() == true && ticketIds.isNotEmpty() == true
        
                }
            }
            if ((bindingFlags and 26624L) != 0L) {
                val stateFlow = model?.onClickExpandDateSchedule
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, stateFlow)
                modelOnClickExpandDateSchedule = stateFlow?.value
            }
        }
        // One-time setup that runs only on invalidateAll. It attaches the five listeners to the
        // two cards and three header roots, and sets the header titles, padding and arrows. The
        // secondLabel row gets no click listener.
        if ((bindingFlags and 16384L) != 0L) {
            this.mboundView5.bindCardClick(_listener3, null, null)
            this.mboundView6.bindCardClick(_listener5, null, null)
            this.pendingValue.root.bindClick(_listener4)
            this.pendingValue.setHeaderPadding(root.resources.getDimension(2131165453))
            root.resources.getDimension(2131165453)
            this.pendingValue.setTitle(root.resources.getString(2132018615))
            this.pendingValue.setShowIndicator(true)
            this.firstLabel.root.bindClick(_listener1)
            this.firstLabel.setShowIndicator(true)
            this.secondLabel.setHeaderPadding(root.resources.getDimension(2131165453))
            root.resources.getDimension(2131165453)
            this.secondLabel.setShowIndicator(false)
            this.secondLabel.setTitle(root.resources.getString(2132018701))
            this.thirdLabel.root.bindClick(_listener2)
            this.thirdLabel.setHeaderPadding(root.resources.getDimension(2131165453))
            root.resources.getDimension(2131165447)
            this.thirdLabel.setShowIndicator(true)
        }
        // Uses the same mask as the computation at 419. A pass triggered only by dateState (bit
        // 1024) therefore skips both, and the footer keeps its last enabled state.
        if ((bindingFlags and 25088L) != 0L) {
            this.mboundView6.isEnabled = modelMemberSummaryValueValue2
        }
        if ((bindingFlags and 24704L) != 0L) {
            // rebuild one chip per reservable time slot
            val chipGroup = this.mboundView7
            // Clears the old chips first, so a changed list replaces them all. A null list leaves
            // the group empty.
            chipGroup.removeAllViews()
            if (modelReservableTicketsValueRoot != null) {
                for (cell in modelReservableTicketsValueRoot) {
                    val chip = LayoutInflater.from(chipGroup.context).inflate(cell.layoutId(), chipGroup, false) as Chip
                    chip.layoutParams.width = chip.context.resources.getDimension(2131166111).toInt()
                    chip.setTextAppearance(2132083209)
                    chip.chipStrokeColor = ContextCompat.getColorStateList(chip.context, cell.strokeColor)
                    chip.setTextColor(ContextCompat.getColor(chip.context, cell.textColor))
                    chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, cell.backgroundColor)
                    chip.textAlignment = 4
                    chip.text = cell.title
                    // Each chip passes itself and its own cell, so one click is handled by exactly
                    // the cell it was built from. If the cell's onClick is null, the click does
                    // nothing.
                    chip.setOnClickListener { cell.onClick?.invoke(chip, cell) }
                    chipGroup.addView(chip)
                }
            }
        }
        // Runs when the model is new or the binding was invalidated. It wires the calendar's
        // coroutine, its date-selection callback and the list items to the current model.
        if ((bindingFlags and 24576L) != 0L) {
            val calendar = this.divider
            // If the calendar is not yet attached to a view tree that has a lifecycle owner, no
            // coroutine is launched in this pass.
            val owner = calendar.findViewTreeLifecycleOwner()
            if (owner != null) {
                owner.lifecycleScope.launch { CalendarCollectLambda(modelCannotTodayReservation, owner, calendar) }
            }
            // The callback is replaced whenever it differs, so it always belongs to the current
            // model.
            if (this.divider.onSelectDate !== modelOnSelectDate) {
                this.divider.onSelectDate = modelOnSelectDate
            }
            // Passes the model's onClickChangeModelOnSelect to bindItems, or null when no model is
            // set.
            this.progressIndicator.bindItems(modelOnClickChangeModelOnSelect)
        }
        // Runs after onSelectDate has been set in the block above. It applies the request's
        // current date, which is null when there is no model, request or dateState.
        if ((bindingFlags and 26112L) != 0L) {
            CalendarBindingAdapters.setSelectedDate(this.divider, modelReservationRequestValueDateStateValue)
        }
        // A null schedule list becomes an empty one. The schedules setter keeps only String
        // entries, so a list such as ("a", 3, null) leaves isoDates holding just "a".
        if ((bindingFlags and 24578L) != 0L) {
            val calendar = this.divider
            calendar.schedules = modelTimeScheduleValue ?: emptyList()
            val startMonth = calendar.startMonth
            val endMonth = calendar.endMonth
            // The week start follows the device's default locale, so the grid layout can differ
            // between devices.
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            // re-apply the month range so the calendar redraws with the new schedules
            val monthCalendar = calendar.binding.calendar
            monthCalendar.updateMonthData(startMonth, endMonth, firstDayOfWeek)
            // Moves the calendar to the current month only when nothing is selected, so an
            // existing selection keeps its own month in view.
            if (calendar.selectedDate == null) {
                calendar.binding.calendar.scrollToMonth(calendar.currentMonth)
            }
        }
        // Each expand flag drives both its header's checked state and its section's visibility.
        // For example, expandTimeScheduleView true checks thirdLabel and shows mboundView9. A null
        // expand state leaves all three false.
        if ((bindingFlags and 24640L) != 0L) {
            this.pendingValue.setExpanded(expandAgreement3rdCompany)
            this.firstLabel.setExpanded(eventAction)
            this.thirdLabel.setExpanded(expandTimeScheduleView)
            this.mboundView2.setVisible(expandAgreement3rdCompany)
            this.mboundView8.setVisible(eventAction)
            this.mboundView9.setVisible(expandTimeScheduleView)
        }
        // The three titles all come from makeDataModel. When its value is null, all of them are
        // set to null.
        if ((bindingFlags and 24592L) != 0L) {
            this.firstLabel.setTitle(name)
            this.thirdLabel.setTitle(timeLabel)
            this.mboundView3.bindText(a11yBottomActionTitle)
        }
        // Follows the model's onClickExpandDateSchedule flow, registered as field 11 (bit 2048).
        if ((bindingFlags and 26624L) != 0L) {
            this.refreshButton.setVisible(modelOnClickExpandDateSchedule)
        }
        // Applies the priceFormat value, registered as field 5 (bit 32), and null when there is no
        // model.
        if ((bindingFlags and 24608L) != 0L) {
            this.formatLabel.setFormatText(modelOnClickChangeModelOnSelectModelUserSummaryValueReference)
        }
        // Applies the accountPayload member summary, registered as field 0 (bit 1).
        if ((bindingFlags and 24577L) != 0L) {
            this.memberSummaryText.bindText(modelMemberSummaryValueValue)
        }
        // Runs the included header bindings after this binding's own updates, including the titles
        // and checked states it just set on them.
        executeBindingsOn(this.firstLabel)
        executeBindingsOn(this.thirdLabel)
        executeBindingsOn(this.secondLabel)
        executeBindingsOn(this.pendingValue)
    }

    companion object {
        /**
         * Holds the include layout for the 21 slots that mapBindings fills.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The four header includes go under view slot 1 and take slots 14 to 17, the ones cast
            // to ItemIconBinding.
            sIncludes.setIncludes(
                1,
                arrayOf("include_reservation_header", "include_reservation_header", "include_reservation_header", "include_reservation_header"),
                intArrayOf(14, 15, 16, 17),
                intArrayOf(2131559454, 2131559454, 2131559454, 2131559454)
            )
            // Maps three view ids to slots 18, 19 and 20, after the slots used by the include
            // rows.
            sViewsWithIds.put(2131363200, 18)
            sViewsWithIds.put(2131363956, 19)
            sViewsWithIds.put(2131362943, 20)
        }
    }
}

// The header rows (include_reservation_header) as this binding drives them: padding below the
// row, the arrow shown, and the arrow turned while the section is open.
private fun ItemIconBinding.setHeaderPadding(padding: Float) = setBottomMargin(padding)
private fun ItemIconBinding.setShowIndicator(show: Boolean) = setVisible(show)
private fun ItemIconBinding.setExpanded(expanded: Boolean) = setChecked(expanded)

private fun View.bindClick(listener: View.OnClickListener?) = app.binding.adapters.bindClick(this, listener)
/**
 * Both extra parameters are typed Nothing?, so the only value a caller can pass is null.
 */
private fun View.bindCardClick(listener: View.OnClickListener?, loginState: Nothing?, flow: Nothing?) = app.binding.adapters.bindCardClick(this, listener, loginState, flow)
private fun TextView.bindText(text: CharSequence?) = app.core.bindText(this, text)
private fun TextView.setFormatText(resources: FormatResources?) = app.core.setFormatText(this, resources)

// The section header clicks under the names the binding reads.
private val reservation.ReservationExpandViewState.onClickDateHeader get() = onClickExpandDateSchedule
private val reservation.ReservationExpandViewState.onClickTimeHeader get() = onClickExpandTimeSchedule
private val reservation.ReservationExpandViewState.onClickAgreementHeader get() = onClickExpandAgreement3rdCompanySchedule

// The calendar's month range and open dates.
private val DaySelectCalendarView.startMonth get() = getStartMonth()
private val DaySelectCalendarView.endMonth get() = getEndMonth()
/**
 * Reading returns isoDates unchanged, but writing drops every entry that is not a String, so a
 * value read back may be shorter than the one written.
 */
private var DaySelectCalendarView.schedules: List<Any?>
    get() = isoDates
    set(value) { isoDates = value.filterIsInstance<String>() }
