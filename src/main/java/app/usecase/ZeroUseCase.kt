package app.usecase

import repository.ReviewDataSource

/**
 * Keeps the data source reference only and declares no members.
 */
class ZeroUseCase(
    private val repository: ReviewDataSource,
) {
}
