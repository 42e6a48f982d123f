/*
 * Keeps a review repository privately and exposes no members.
 */
package app.usecase

import app.api.ReviewRepository

class ReviewTroubleCategoryUseCase(
    private val repository: ReviewRepository
)
