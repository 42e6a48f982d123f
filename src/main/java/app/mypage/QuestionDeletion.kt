package app.mypage

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel
import jalvitro.mobile.ui.screen.my.MyQuestionFragment
import kotlinx.coroutines.launch

/**
 * Deletes [question] (the delete entry of MyQuestionEventHandler's bottom sheet): QuestionDeleter
 * runs in the view model's scope, so the request outlives the sheet. No evidence beyond
 * MyQuestionEventHandler.
 */
fun MyQuestionFragment.deleteQuestion(question: QuestionContentModel) {
    val model = viewModel
    model.viewModelScope.launch { QuestionDeleter(model, question).delete() }
}
