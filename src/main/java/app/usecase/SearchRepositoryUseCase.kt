package app.usecase

import app.api.EventRepository

/**
 * Holds the repository only; it offers no operations yet.
 */
class SearchRepositoryUseCase(
    private val repository: EventRepository
) {
}
