package jalvitro.mobile.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical LinearLayoutManager for lists whose items change while a layout pass runs (the home
 * list): RecyclerView's "Inconsistency detected" IndexOutOfBoundsException is swallowed so the
 * next pass lays the list out again instead of crashing.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed under this pass; the next layout uses the new data
        }
    }
}
