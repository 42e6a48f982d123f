package usecase

import app.api.ReviewRepository
import javax.inject.Inject

/**
 * First page of the member's own reviews (myReviews). Holds the review repository; callers run the request on [target] themselves.
 */
class GetMyReviewsUseCase @Inject constructor(val target: ReviewRepository)
