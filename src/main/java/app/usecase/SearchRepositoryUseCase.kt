package app.usecase

import app.api.EventRepository

/**
 * Holds the repository, which callers use directly; it offers no operations of its own.
 */
class SearchRepositoryUseCase(
    val repository: EventRepository
) {
}
