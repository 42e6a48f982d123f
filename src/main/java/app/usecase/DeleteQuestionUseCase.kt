package app.usecase

import app.api.MyRepository

/**
 * Gives the my-questions screen (MyQuestionsViewModel) the repository it deletes a question
 * through (MyService.deleteQuestion).
 */
class DeleteQuestionUseCase(
    val repository: MyRepository
)
