package review.write.support

import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment
import kotlinx.coroutines.delay

/**
 * Cycles through the rating labels forever, waiting one extra interval whenever it is back at the first one.
 */
class TagCarouselLoop(
    private val fragment: WriteReviewFragment,
) {
    /**
     * Never returns normally; only cancelling the coroutine stops it, since delay is cancellable.
     */
    suspend fun run() {
        // Label 0 is shown after an extra interval, both on entry and on each wrap.
        if (fragment.selectedIndex == 0) delay(fragment.timeoutMillis)
        fragment.updateRatingLabel(fragment.selectedIndex, true)
        delay(fragment.timeoutMillis)
        while (true) {
            // Wraps after the last label: with 3 labels the order is 1, 2, 0.
            val selectedIndex = (fragment.selectedIndex + 1) % fragment.getRatingLabels().size
            fragment.selectedIndex = selectedIndex
            if (fragment.selectedIndex == 0) delay(fragment.timeoutMillis)
            fragment.updateRatingLabel(fragment.selectedIndex, true)
            delay(fragment.timeoutMillis)
        }
    }
}
