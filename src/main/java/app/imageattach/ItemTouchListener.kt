package app.imageattach

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import review.write.support.FragmentTouchHelperHolder

/**
 * The photo list's touch listener carrying the screen's second ItemTouchHelper (WriteReviewFragment:
 * "one driven by the item touch listener"). That helper is attached to no list, so it can start no
 * drag; the list's own helper drags on long press. It intercepts nothing: no evidence beyond
 * WriteReviewFragment for more.
 */
class ItemTouchListener(private val holder: FragmentTouchHelperHolder) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
