package app.review.action

import app.api.ReviewRepository

/**
 * Gives the screen the repository it deletes a review through.
 */
class ReviewActionUseCase(
    val repository: ReviewRepository
)
