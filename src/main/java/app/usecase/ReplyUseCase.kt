package app.usecase

import repository.ReplyRepository

/**
 * Holds the repository only; this class declares no operations.
 */
class ReplyUseCase(
        private val repository: ReplyRepository) {
}
