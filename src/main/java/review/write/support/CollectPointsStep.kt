/*
 * Builds the point hint text from each emitted point model and writes it to emptyTextState. The
 * string template depends on the review's view type and its first-writable flag.
 */
package review.write.support
import jalvitro.mobile.R

import app.core.formatString
import jalvitro.mobile.domain.model.review.WriteReviewContent
import kotlinx.coroutines.flow.collectLatest

/** 포인트 정보를 수집 해 emptyTextState에 갱신 */
internal suspend fun WriteReviewViewModel.collectPoints() {
    // collectLatest cancels an unfinished block when a newer model arrives. A null model fills the
    // template with an empty string.
    getPointModelUseCase.pointModels().collectLatest {
        // The option is read at each emission, so a null content or option falls to the else
        // branch.
        emptyTextState.value = when (reviewContentState.value?.option?.viewType) {
            WriteReviewContent.WriteReviewViewType.RECEIPT -> resourceProvider.getString(R.string.receipt_review_point_text).formatString(
                it?.receiptPhotoReview ?: ""
            )

            else -> {
                // A null firstWritable counts as false and uses the regular photo review point.
                if (reviewContentState.value?.option?.firstWritable == true) {
                    resourceProvider.getString(R.string.first_review_point_text).formatString(
                        it?.firstPhotoReview ?: ""
                    )
                } else {
                    resourceProvider.getString(R.string.review_point_text).formatString(
                        it?.photoReview ?: ""
                    )
                }
            }
        }
    }
}
