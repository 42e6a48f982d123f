package app.usecase

import repository.ReviewDataSource

/**
 * Has no body; only the constructor property is declared.
 */
class TicketUseCase(
    private val repository: ReviewDataSource
)
