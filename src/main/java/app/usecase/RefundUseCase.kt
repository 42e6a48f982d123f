package app.usecase

import repository.ReplyRepository

/**
 * Holds the repository only; this class declares no operations.
 */
class RefundUseCase(
    private val repository: ReplyRepository
) {

}
