package app.usecase

import app.api.ReviewRepository

/**
 * Gives the screen the repository it loads a review's detail through.
 */
class ReviewDetailUseCase(
    val repository: ReviewRepository
)
