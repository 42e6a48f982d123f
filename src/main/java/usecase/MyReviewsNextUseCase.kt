package usecase

import app.api.ReviewRepository
import javax.inject.Inject

/**
 * Next page of the member's own reviews (myReviewsNext). Holds the review repository; callers run the request on [target] themselves.
 */
class MyReviewsNextUseCase @Inject constructor(val target: ReviewRepository)
