package app.calendar2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DaySelectCalendarBinding
import jalvitro.mobile.R
import java.time.YearMonth

@AndroidEntryPoint
class CalendarBottomSheet : BottomSheetBindingFragment<DaySelectCalendarBinding>(R.layout.bottom_dialog_calendar) {
    private val viewModel: CalendarViewModel by viewModels()

    /** Gets the picked date; the opener sets it (ReceiptWriteEventHandler). */
    var listener: SheetResultListener? = null

    /** The result listener as the day-selection handler reads it (ClickActionDispatcher kind 25). */
    val binding2: SheetResultListener? get() = listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.setSelectedDay(viewModel)
        // Open the calendar on the current month
        val selectedDate = YearMonth.now()
        binding.calendar.binding.calendar.scrollToMonth(selectedDate)
        // A picked day goes to the listener and closes the sheet (ClickActionDispatcher kind 25). The observer is tied
        // to the view lifecycle, so it stops once the view is destroyed.
        viewModel.dayEvents.observe(viewLifecycleOwner, { date ->
            reservation.ClickActionDispatcher(this, 25)(date)
        })
    }
}
