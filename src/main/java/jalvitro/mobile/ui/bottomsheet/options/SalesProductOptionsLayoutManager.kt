package jalvitro.mobile.ui.bottomsheet.options

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Linear layout manager that never scrolls vertically.
 */
class SalesProductOptionsLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Returning false stops this list from handling vertical scroll gestures itself.
     */
    override fun canScrollVertically(): Boolean = false
}
