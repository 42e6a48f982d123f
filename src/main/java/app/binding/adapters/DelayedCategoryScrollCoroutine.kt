/*
 * Waits 300 ms, then finds the first category cell marked as selected and scrolls the list so that
 * cell sits at the top edge (offset 0). It must run inside a coroutine.
 */
package app.binding.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.ui.component.review.ReviewCategoryCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedCategoryScroll(categoryHolder: DiffListManager, rcView: RecyclerView) {
    delay(300)
    // Find the position of the selected item
    val position = categoryHolder.currentList().indexOfFirst {
        (it as ReviewCategoryCell).select
    }
    // An index of 0 is already at the top, and -1 means nothing is selected, so both cases skip
    // the scroll.
    if (position > 0) {
        (rcView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }
}
