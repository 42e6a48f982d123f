package app.ui.actions

import androidx.lifecycle.V_2
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem

class SortSheetAction(private val receiver: ReviewViewModel) : Function2<Int, V_2, Unit> {
    override operator fun invoke(p1: Int, p2: V_2) {
        val tab = receiver.filterQueries[p1]
        // Throws if the query for p1 is not a Review.RQ.
        val tabSort = (tab as Review.RQ).sort
        val sheetData = SortType.makeReviewTabSortList()
            .mapIndexed { idx, it ->
                ListBottomSheetItem(
                    itemId = idx,
                    title = it.stringResId,
                    isCheck = when (tabSort) {
                        // Only the entry equal to the tab's current sort is checked; a sort
                        // missing from the list leaves none checked.
                        it -> true
                        else -> false
                    },
                    item = it
                )
            }.toList()

        receiver.eventFlow.value = SingleEvent(
            ReviewEventType.SORT_BOTTOM_SHEET,
            p1,
            sheetData
        )
        // Reset to null right after, so the flow does not keep holding this sheet event.
        receiver.eventFlow.value = null
    }
}
