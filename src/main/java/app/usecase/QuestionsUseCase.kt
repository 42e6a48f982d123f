package app.usecase

import app.api.MyRepository

/**
 * Gives the screen the repository it loads the first page of the member's questions through.
 */
class QuestionsUseCase(
    val repository: MyRepository
)
