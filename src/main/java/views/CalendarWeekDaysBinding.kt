package views

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the included week-days row of the calendar header: only its root row is used
 * (the day labels are added to it in code). [variant] tells apart the layouts that share this
 * holder class; the calendar passes 28.
 */
class CalendarWeekDaysBinding(private val rootView: LinearLayout, val variant: Int) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
