package app.usecase

import app.api.MyRepository

/**
 * Holds the repository, which callers use directly; this class declares no operations.
 */
class ReplyUseCase(
        val repository: MyRepository) {
}
