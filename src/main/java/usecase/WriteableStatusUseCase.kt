package usecase

import app.api.ReviewRepository
import javax.inject.Inject

/**
 * Whether the member may write a review now (writeableStatus). Holds the review repository; callers run the request on [target] themselves.
 */
class WriteableStatusUseCase @Inject constructor(val target: ReviewRepository)
