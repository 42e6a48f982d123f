/*
 * Depending on mode, a touch hides MyFragment's login popup, rebinds every review-writing row when
 * the finger lifts, or clears focus and closes the keyboard for each view in an array.
 */
package app.ui.actions

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import jalvitro.mobile.ui.screen.home.MyFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

// Touch listener shared by several screens; mode selects what target is and what a touch does.
class ViewTouchHandler(private val target: Any, private val mode: Int = 5) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (mode) {
            // Mode 0 reacts to every touch action, including down and move.
            0 -> {
                (target as MyFragment).checkLoginPopup().setPopupVisible(false)
                false
            }

            4 -> {
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    val adapter = (target as WriteReviewFragment).adapter
                    adapter.notifyItemRangeChanged(0, adapter.items.size)
                }
                false
            }

            else -> {
                // Every mode other than 0 and 4, including the default 5, needs target to be an
                // Array<View>, or the cast throws.
                @Suppress("UNCHECKED_CAST")
                for (focusedView in target as Array<View>) {
                    focusedView.clearFocus()
                    (focusedView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                false
            }
        }
    }
}
