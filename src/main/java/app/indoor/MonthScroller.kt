/*
 * Customises RecyclerView smooth scrolling by mode: mode 0 centres the target view and scrolls
 * five times slower per pixel, modes 1 and 2 snap the target to the start edge, and any other mode
 * keeps the LinearSmoothScroller defaults.
 */
package app.indoor

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.kizitonwose.calendar.view.CalendarView

class MonthScroller(context: Context, val mode: Int) : LinearSmoothScroller(context) {

    constructor(monthCalendarLayoutManager: CalendarView, position: Int) : this(
        monthCalendarLayoutManager.context,
        1
    ) {
        // The CalendarView constructor always uses mode 1 and sets the adapter position to scroll
        // to.
        targetPosition = position
    }

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        when (mode) {
            // Box midpoint minus view midpoint: a box of 0..100 and a view of 20..40 give 50 - 30
            // = 20, moving the view to the centre.
            0 -> return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
            else -> return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
    }

    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        when (mode) {
            1 -> {
                return super.calculateDxToMakeVisible(view, snapPreference)
            }
            else -> return super.calculateDxToMakeVisible(view, snapPreference)
        }
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        when (mode) {
            1 -> {
                return super.calculateDyToMakeVisible(view, snapPreference)
            }

            else -> return super.calculateDyToMakeVisible(view, snapPreference)
        }
    }


    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        when (mode) {
            // The base value is time per pixel, so multiplying by 5 makes the scroll slower.
            0 -> return super.calculateSpeedPerPixel(displayMetrics) * 5.0f
            else -> return super.calculateSpeedPerPixel(displayMetrics)
        }
    }

    override fun getHorizontalSnapPreference(): Int {
        when (this.mode) {
            1 -> return -1
            else -> return super.getHorizontalSnapPreference()
        }
    }

    override fun getVerticalSnapPreference(): Int {
        when (this.mode) {
            // -1 is SNAP_TO_START; mode 2 snaps only vertically.
            1 -> return -1
            2 -> return -1
            else -> return super.getVerticalSnapPreference()
        }
    }
}
