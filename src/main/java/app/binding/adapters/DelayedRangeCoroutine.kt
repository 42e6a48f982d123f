/*
 * After a 500 ms pause, reports the list's visible positions to onView as a range, but only when
 * the layout manager is linear.
 */
package app.binding.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedRangeCoroutine(recyclerView: RecyclerView, onView: ((IntRange) -> Unit)?) {
    delay(500)
    val layoutManager = recyclerView.layoutManager
    if (layoutManager is LinearLayoutManager) {
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        // This mixes the first partly visible item with the last fully visible one. With no fully
        // visible item the last is -1, so 3..-1 is an empty range.
        val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        onView?.invoke(firstItemPosition..lastItemPosition)
    }
}
