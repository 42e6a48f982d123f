/*
 * Logs a non-unique attribution event on the owner view model for each recent-event cell in the
 * given index range of `contentHolder.items`. Each event carries that cell item's
 * `impressionProperty`.
 */
package app.mypage
import app.ui.logAttributionEvent

import jalvitro.mobile.domain.attribution.AttributionKeys
import app.ui.cell.EventLargeVerticalCell
import kotlinx.coroutines.CoroutineScope

class RecentEventImpressionLogger(
    private val textRange: IntRange,
    private val owner: EventListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each index must exist and hold an `EventLargeVerticalCell`, or this throws. Because
        // `isUnique` is `false`, running it again logs again.
        textRange.forEach { i ->
            (owner.contentHolder.items.get(i) as EventLargeVerticalCell).item.let {
                owner.logAttributionEvent(
                    AttributionKeys.CPM_RecentEventViewAtMyPage,
                    it.impressionProperty,
                    isUnique = false,
                )
            }

        }
    }
}
