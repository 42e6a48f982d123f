/*
 * Builds the sort options sheet for the review tab at index p1, marks the option equal to that
 * tab's current sort as checked, and emits the sheet as a single event that is reset to null right
 * after.
 */
package app.ui.actions

import androidx.lifecycle.MutableLiveData as V_2
import app.ui.actions.ReviewAction as ReviewEventType
import app.ui.actions.ReviewSingleEvent as SingleEvent
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

class SortSheetAction(private val receiver: ReviewViewModel) : Function2<Int, V_2<*>, Unit> {
    override operator fun invoke(p1: Int, p2: V_2<*>) {
        // Indexing throws if p1 is out of range, and the cast throws if the tab's request is not a
        // Review.RQ.
        val tab = receiver.reviewRequests[p1]
        val tabSort = (tab as Review.RQ).sort
        // Each option's id is its position in the review sort list, and its type is the SortType
        // itself. isCheck is true only for options equal to the tab's sort.
        val sheetData = SortType.makeReviewTabSortList()
            .mapIndexed { idx, it ->
                ListBottomSheetItem(
                    id = idx.toLong(),
                    title = it.stringResId,
                    isCheck = when (tabSort) {
                        it -> true
                        else -> false
                    },
                    type = it
                )
            }.toList()

        receiver.singleEvent.value = SingleEvent(
            ReviewEventType.SORT_BOTTOM_SHEET,
            p1,
            sheetData
        )
        receiver.singleEvent.value = null
    }
}
