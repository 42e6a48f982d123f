package adapters

import android.graphics.Typeface
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView

/**
 * Fills the weekly opening-hours grid of the hospital card (HospitalDetailBinding): row 0 holds the
 * day names, row 1 the hours, one column per weekday (Monday first). Today's column is shown bold.
 */
object OperationGridAdapters {

    /**
     * Puts [text] into the cell at ([row], [column]) of [grid]: the cell made by an earlier pass is
     * reused, so a rebind replaces the texts instead of adding cells. [todayValue] is today's
     * DayOfWeek value (1 = Monday); [isToday] marks today's column.
     */
    @JvmStatic
    fun addGridCell(grid: GridLayout, todayValue: Int, text: String, row: Int, column: Int, isToday: Boolean) {
        if (grid.columnCount < DAYS) grid.columnCount = DAYS
        val index = row * DAYS + column
        val cell = grid.getChildAt(index) as? TextView ?: TextView(grid.context).also { view ->
            view.gravity = Gravity.CENTER
            val params = GridLayout.LayoutParams(
                GridLayout.spec(row),
                GridLayout.spec(column, 1f),
            )
            params.width = 0
            grid.addView(view, minOf(index, grid.childCount), params)
        }
        cell.text = text
        cell.setTypeface(null, if (isToday) Typeface.BOLD else Typeface.NORMAL)
        cell.isSelected = isToday && column == todayValue - 1
    }

    private const val DAYS = 7
}
