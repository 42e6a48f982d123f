/*
 * Gives the calendar sheet a new CalendarSelectionHelper and the date passed under
 * "bottom_sheet_item". The date is read once at creation and is null when none was passed.
 */
package jalvitro.mobile.ui.bottomsheet.calendar

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import helper.CalendarSelectionHelper
import java.time.LocalDate
import javax.inject.Inject

@HiltViewModel
class CalendarBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    val calendarSelectionHelper = CalendarSelectionHelper()

    val selectedDate: LocalDate? = savedStateHandle["bottom_sheet_item"]
}
