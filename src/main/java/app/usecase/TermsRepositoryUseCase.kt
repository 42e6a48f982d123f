package app.usecase

import repository.ReviewDataSource

/**
 * Declares no members beyond the private repository given to the constructor.
 */
class TermsRepositoryUseCase(
    private val repository: ReviewDataSource
)
