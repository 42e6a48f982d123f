/*
 * Backs the user's question list screen. It builds the title bar from a string resource and loads
 * questions once, through the injected use case, when the view model is created. When that load
 * returns nothing, it puts a single empty-content card into the item holder.
 */
package jalvitro.mobile.ui.screen.my

import app.usecase.DeleteQuestionUseCase
import app.usecase.QuestionsMoreUseCase
import app.usecase.QuestionsUseCase

import Hc.CalendarSelectionHelper

import Vc.BalloonHolder

import android.content.Context

import androidx.lifecycle.viewModelScope

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.my.Question
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.launch

import resource.ResourceManager

class MyQuestionsViewModel(
    appContext: Context,
    private val questionsUseCase: QuestionsUseCase,
    private val questionsMoreUseCase: QuestionsMoreUseCase,
    private val deleteQuestionUseCase: DeleteQuestionUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
    val titleBar = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.my_qna))
    }

    /**
     * Request handed to questionsUseCase by the load in init, built with a null argument.
     */
    var request = Question.RQ(null)

    private val items = BalloonHolder()
    private val pager = CalendarSelectionHelper()


    init {
        // The load runs on viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            // Only an empty result adds a card; a non-empty result adds nothing to items here.
            if (questionsUseCase(request).isEmpty()) {
                addEmptyCard()
            }
        }
    }

    private fun addEmptyCard() {
        items.list.add(
            EmptyContentCard(
                resourceManager.getString(R.string.my_question_empty),
            )
        )
    }
}
