/*
 * Decides whether a write request may be submitted, using the rule that caseId selects. Case 0
 * needs contents within the length limits, at least one keyword, a positive rating, and a tip
 * within its limit (5000 when unset). Other cases need a positive rating, except in MODIFY view.
 */
package review.write.support

import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.WriteReviewContent

class WriteReviewValidator(
    private val viewModel: WriteReviewViewModel,
    private val caseId: Int,
) : Function1<Review.WriteRQ, Boolean> {
    override fun invoke(rq: Review.WriteRQ): Boolean {
        return when (caseId) {
            0 -> {
                val min = viewModel.contentInputModel.minLength
                val (reviewRQ, max) = rq to viewModel.contentInputModel.maxLength
                // A maxLength of 500 gives max2 501, so 500 characters pass and 501 fail. With no
                // maxLength, max2 is 0 and no length passes.
                val max2 = if (max != null) max + 1 else 0
                val length = reviewRQ.contents.length
                min <= length && length < max2 && !rq.evaluationContents.isEmpty() && rq.starPoint > 0.0f && (if (reviewRQ.tip?.length ?: 0 <= (viewModel.tipInputModel.maxLength ?: 5000)) 1 else 0) != 0
            }

            else -> {
                val value = rq.starPoint
                if (viewModel.getViewType() != WriteReviewContent.WriteReviewViewType.MODIFY) {
                    if (value <= 0.0f) {
                        return false
                    }
                }
                true
            }
        }
    }
}
