package app.listsheet

import androidx.lifecycle.MediatorLiveData
import jalvitro.mobile.domain.model.enums.TreatmentEvaluationContentType
import jalvitro.mobile.domain.model.review.Review
import review.write.support.WriteReviewViewModel

/*
 * The review request names ActionCallback kind 7 reads when it fills the request from a review
 * being modified.
 */

/** The review request being written (the one ModifyReviewCoroutine submits). */
val WriteReviewViewModel.writeRequestLiveData: MediatorLiveData<Review.WriteRQ> get() = reviewRQ

/** The empty request ([Review.WriteRQ.default]). */
fun Review.WriteRQ.Companion.default_(): Review.WriteRQ = default()

/**
 * A copy with the modified review's text, evaluations, writable review id, star point and tip;
 * the attached images stay as they are.
 */
fun Review.WriteRQ.copy(
    content: String,
    images: List<TreatmentEvaluationContentType>,
    reviewId: Long,
    starPoint: Int,
    tip: String
): Review.WriteRQ = copy(
    contents = content,
    evaluationContents = images,
    treatmentReviewWritableId = reviewId,
    starPoint = starPoint,
    tip = tip
)
