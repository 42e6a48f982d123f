/*
 * Handles a click on a review keyword tag. It picks the tag list that matches the cell's type,
 * tells the screen to scroll the tag cards to that group, and then toggles the tag. The scroll
 * event is set and then cleared on writeReviewCompleted, so each click emits it once and an
 * observer that attaches later does not replay it.
 */
package review.write.support

import app.list.DiffListManager
import jalvitro.mobile.R
import jalvitro.mobile.ui.component.review.ReviewEvaluationTagCell

class KeywordTagClickHandler(
    private val receiver: WriteReviewViewModel,
) : Function1<ReviewEvaluationTagCell, Unit> {
    override fun invoke(tagCell: ReviewEvaluationTagCell) {
        val diffListManager: DiffListManager
        val scrollPosition: Int
        // Ordinals 0, 1 and 2 map to the downtime, effect and hospital lists, and the same ordinal
        // is the scroll position. For example, an effect tag scrolls to 1.
        when (tagCell.type.ordinal) {
            0 -> {
                diffListManager = receiver.downtimeTags
                scrollPosition = 0
            }

            1 -> {
                diffListManager = receiver.effectTags
                scrollPosition = 1
            }

            2 -> {
                diffListManager = receiver.hospitalTags
                scrollPosition = 2
            }

            else -> throw NoWhenBranchMatchedException()
        }
        val eVM = WriteReviewEvent(
            ReviewDraftState.TAG_CARD_SCROLL,
            scrollPosition,
        )
        receiver.writeReviewCompleted.setValue(eVM)
        receiver.writeReviewCompleted.setValue(null)
        // Checking another keyword is refused once five are chosen
        if (tagCell.isCheck.value != false) {
            WriteReviewViewModel.toggleTag(
                diffListManager,
                tagCell,
                receiver,
            )
        } else {
            val writeRequest = receiver.reviewRQ.value
            if (writeRequest?.evaluationContents?.size == 5) {
                receiver.showSnackbarResource(R.string.str_review_write_enable_warning)
            } else {
                WriteReviewViewModel.toggleTag(
                    diffListManager,
                    tagCell,
                    receiver,
                )
            }
        }
    }
}
