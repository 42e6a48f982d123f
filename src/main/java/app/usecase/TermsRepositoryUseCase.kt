/*
 * Holds the given repository privately and declares no other members.
 */
package app.usecase

import app.api.ReviewRepository

class TermsRepositoryUseCase(
    private val repository: ReviewRepository
)
