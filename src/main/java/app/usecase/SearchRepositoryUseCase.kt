package app.usecase

import app.repository.EventRepository

/**
 * Holds the repository only; it offers no operations yet.
 */
class SearchRepositoryUseCase(
    private val repository: EventRepository
) {
}
