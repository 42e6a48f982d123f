package app.mypage

import jalvitro.mobile.ui.component.review.ReviewContentCard
import kotlinx.coroutines.CoroutineScope

/**
 * Unscraps [card] from the scrap list's review tab (ScrapItemClickListener, menu id 2000): the same job as
 * DeleteScrapReviewJob with the scrap flag cleared. [continuation] is the unused frame slot the caller
 * passes (null). No evidence beyond ScrapItemClickListener for more.
 */
class UnscrapReviewCoroutine(
    private val viewModel: MyScrapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val card: ReviewContentCard,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteScrapReviewJob(viewModel, card, false).run()
    }
}
