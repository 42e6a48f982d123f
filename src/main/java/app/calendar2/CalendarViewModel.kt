/*
 * Reads a date saved under "bottom_sheet_item", which is null when absent, and holds a dayEvents
 * stream that starts with no value.
 */
package app.calendar2

import androidx.lifecycle.SavedStateHandle
import app.imagepicker.ThrottledLiveData
import app.ui.AppViewModel
import java.time.LocalDate

class CalendarViewModel(
    savedStateHandle: SavedStateHandle
) : AppViewModel() {
    val selectedDate: LocalDate? = savedStateHandle["bottom_sheet_item"]
    val dayEvents: ThrottledLiveData<CalendarSelectEvent> = ThrottledLiveData()
}
