package app.usecase

import app.api.ReviewRepository

/**
 * Gives the screen the repository it sends a modified review through.
 */
class RequestModifyReviewUseCase(
    val repository: ReviewRepository
)
