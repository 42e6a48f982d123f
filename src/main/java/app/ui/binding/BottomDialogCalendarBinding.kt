/*
 * Binds a CalendarViewModel into the DaySelectCalendarView that the base class holds as calendar.
 * The view model supplies the calendar's selected date and its onSelectDate callback. setVariable,
 * setSelectedDay and setViewModel all go through setViewModel. That method stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock, and applies both values whenever bit 0x1 or 0x2 is set.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import app.binding.adapters.bindSelectedDate
import app.calendar2.CalendarViewModel
import jalvitro.mobile.custom.DaySelectCalendarView
import java.time.LocalDate

/**
 * Binds a CalendarViewModel under variable id 53 and stores it in selectedDay. Dirty bits: 0x1
 * means the view model was replaced, and 0x2 is set by invalidateAll().
 */
public class BottomDialogCalendarBinding private constructor(
    component: DataBindingComponent?,
    view: View?,
    os: Array<Any?>
) : DaySelectCalendarBinding(component, view, os[1] as DaySelectCalendarView) {

    /**
     * Starts with every bit set; the invalidateAll() call in init overwrites it with 0x2 before
     * the first binding pass.
     */
    public var mDirtyFlags: Long = -1L

    init {
        this.calendar.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * mapBindings fills five slots: index 0 is the root ConstraintLayout, index 1 is the calendar,
     * and indices 2 to 4 are found through viewIdMap.
     */
    constructor(component: DataBindingComponent?, view: View?) : this(component, view, p_2.mapBindings(component, view, 5, null, viewIdMap))

    public override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            setViewModel(value as CalendarViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /** The view model stored under variable 53 (the base's mSelectedDay). */
    public var selectedDay: CalendarViewModel?
        get() = mSelectedDay
        /**
         * JvmName moves this setter to storeSelectedDay, so it does not clash on the JVM with the
         * overridden setSelectedDay(CalendarViewModel?) declared below.
         */
        @JvmName("storeSelectedDay")
        set(value) {
            mSelectedDay = value
        }

    public override fun setSelectedDay(p0: CalendarViewModel?) {
        setViewModel(p0)
    }

    public fun setViewModel(viewModel: CalendarViewModel?) {
        this.selectedDay = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        var selectedDate: LocalDate? = null
        var onSelectDate: ((LocalDate?) -> Unit)? = null
        // Reading and clearing the flags in one locked step means a change made while bindings run
        // sets a fresh bit and leads to another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: CalendarViewModel? = this.selectedDay
        if ((dirtyFlags and 0x3L) != 0L && viewModel != null) {
            // The bound reference targets this particular view model. A view model set later
            // replaces the earlier one's callback through this binding.
            onSelectDate = viewModel::onSelectDate
            selectedDate = viewModel.selectedDate
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            val calendar = this.calendar
            // With a null view model the callback is null, so the calendar keeps whatever
            // onSelectDate it already had while its selected date is bound to null.
            val callback = onSelectDate
            // the current view model's callback replaces any earlier one
            if (callback != null) {
                calendar.onSelectDate = callback
            }
            this.calendar.bindSelectedDate(selectedDate)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    companion object {
        public val viewIdMap: SparseIntArray = SparseIntArray()

        init {
            viewIdMap.put(jalvitro.mobile.R.id.rightLine, 2)
            viewIdMap.put(jalvitro.mobile.R.id.leftLine, 3)
            viewIdMap.put(jalvitro.mobile.R.id.tvTitle, 4)
        }
    }
}
