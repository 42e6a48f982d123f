package app.usecase

import app.api.MyRepository

/**
 * Holds the repository only; this class declares no operations.
 */
class ReplyUseCase(
        private val repository: MyRepository) {
}
