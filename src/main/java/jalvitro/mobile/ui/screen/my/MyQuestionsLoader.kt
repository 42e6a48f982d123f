package jalvitro.mobile.ui.screen.my

import app.usecase.QuestionsUseCase
import jalvitro.mobile.domain.model.my.Question
import jalvitro.mobile.domain.model.template.QuestionTemplate

/**
 * The member's questions for [request] (MyQuestionsViewModel's first load): the first page when
 * it has no `next` cursor, else the page after it. A failed call gives no questions.
 */
internal suspend operator fun QuestionsUseCase.invoke(request: Question.RQ): List<QuestionTemplate> {
    val response = request.next?.let { repository.api.getQuestions(it) } ?: repository.api.getQuestions()
    return response.body()?.payload?.questions.orEmpty()
}
