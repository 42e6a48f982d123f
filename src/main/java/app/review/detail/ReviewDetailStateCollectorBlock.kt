package app.review.detail

import jalvitro.mobile.ui.screen.review.detail.ReviewDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The block ReviewDetailStateCollector reruns while the review detail view is STARTED. No
 * evidence beyond ReviewDetailStateCollector of what it collects (the screen observes the view
 * model's actions itself), so it returns at once.
 */
class ReviewDetailStateCollectorBlock(private val fragment: ReviewDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // no evidence beyond ReviewDetailStateCollector
    }
}
