/*
 * Helpers that add text cells to a GridLayout, bind a selected date to a DaySelectCalendarView and
 * map a FilterState onto an InputView's error display. Both binding adapters do nothing for a null
 * value.
 */
@file:JvmName("ViewUtilsKt")
package app.binding.adapters

import app.compat.toYearMonth
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.kizitonwose.calendar.view.CalendarView
import jalvitro.mobile.R
import jalvitro.mobile.custom.DaySelectCalendarView
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.constants.Constants.FilterState
import java.time.LocalDate

/**
 * Cells in row 0 use one layout and other rows use another. A 1 dp margin, in pixels, is applied
 * negatively: with colSize 4, cells in columns 1 to 3 shift left by it and row 0 cells reach down
 * by it. Column weight 1f shares spare width evenly.
 */
fun GridLayout.addGridCell(colSize: Int, name: String, row: Int, col: Int, selected: Boolean){
    val resId : Int
    if (row == 0) {
        resId = R.layout.layout_anni_grid_cell
    } else resId = R.layout.layout_anni_grid_cell_emojis
    val margin = try {
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.context?.resources?.displayMetrics)).toInt()
    } catch (e: Exception) {
        // Falls back to no overlap when the display metrics cannot be read.
        0
    }

    val cell = LayoutInflater.from(context).inflate(resId, null)
    val marginLeft = if (col > 0 && col != colSize) - margin else 0
    val marginBottom = if (row == 0) -margin else 0

    val param = GridLayout.LayoutParams()

    param.rowSpec = GridLayout.spec(row)
    param.columnSpec = GridLayout.spec(col, 1f)
    param.setMargins(marginLeft, 0, 0, marginBottom)
    cell.layoutParams = param

    // Both layouts must contain a TextView with id tvCell, or the !! throws.
    cell.findViewById<TextView>(R.id.tvCell)!!.setText(name)
    cell.isSelected = selected

    addView(cell)
}

/**
 * 특정날짜가 입력되면 Calendar가 해당 날짜가 포함된 월을 표시하고 selectedDate에 저장
 */
@BindingAdapter("calendarSelectedDate")
fun DaySelectCalendarView.bindSelectedDate(date: LocalDate?) {
    // The day is redrawn and the calendar scrolls to its month; a null date keeps the current
    // selection and position.
    date?.let {
        this.selectedDate = it
        this.binding.calendar.apply {
            notifyDateChanged(it)
            scrollToMonth(it.toYearMonth())
        }
    }
}

@BindingAdapter("inputState", "errorText", requireAll = false)
fun InputView.applyInputState(state: FilterState?, errorText: String?) {
    // EMPTY changes nothing. CHECK and COMPLETE both only clear the error, and ERROR with no text
    // shows an empty message.
    if (state == null) return
    when (state) {
        FilterState.EMPTY -> {}
        FilterState.DEFAULT -> resetToDefault()
        FilterState.ERROR -> showError(errorText ?: "")
        FilterState.CHECK -> InputView.clearError(this)
        FilterState.COMPLETE -> InputView.clearError(this)
    }
}
