package usecase

import app.api.ReviewRepository
import javax.inject.Inject

/**
 * Reviews the member can still write (writableReviews). Holds the review repository; callers run the request on [target] themselves.
 */
class GetWritableReviewUseCase @Inject constructor(val target: ReviewRepository)
