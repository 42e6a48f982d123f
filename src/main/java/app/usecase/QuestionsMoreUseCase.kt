package app.usecase

import app.api.MyRepository

/**
 * Gives the screen the repository it loads further pages of the member's questions through.
 */
class QuestionsMoreUseCase(
    val repository: MyRepository
)
