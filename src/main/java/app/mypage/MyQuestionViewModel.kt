package app.mypage

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.list.ItemListController
import app.ui.AppViewModel
import app.usecase.MemberUseCase
import app.usecase.QuestionsMoreUseCase
import app.usecase.QuestionsUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.my.Question
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.launch

/**
 * View model for the question list on the my page screen.
 */
class MyQuestionViewModel(
    appContext: Context,
    val questionsUseCase: QuestionsUseCase,
    val questionsMoreUseCase: QuestionsMoreUseCase,
    val deleteQuestionUseCase: MemberUseCase,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {

    val titleBarModel: TitleBarModel = TitleBarModel()

    /**
     * Starts as Question.RQ(null) until something replaces it.
     */
    var question = Question.RQ(null)

    val itemList = ItemListController()

    val eventHelper = ThrottledLiveData<Any?>()

    /**
     * The rows shown after each load (QuestionListLoader sets it after refreshing the list);
     * MyQuestionFragment scrolls back to the top on every update.
     */
    val qnReplyList = androidx.lifecycle.MutableLiveData<List<Any>>()

    init {
        // The title is set before loading starts, so the bar has a title even while the list
        // loads. The load runs in viewModelScope and is cancelled when the view model is cleared.
        titleBarModel.init(title = resourceManager.getString(R.string.my_question_title))
        viewModelScope.launch {
            QuestionListLoader(this@MyQuestionViewModel).load()
        }
    }

    /** The use case whose repository deletes a question (QuestionDeleter). */
    val questionDeleteUseCase: MemberUseCase get() = deleteQuestionUseCase

    /** Opens the event the question was asked about (ViewActionHandler kind 7). */
    fun onQuestionClick(item: QuestionContentModel) {
        ViewActionHandler(this, 7).invoke(item)
    }

    /** Asks the screen to show the question's more menu (delete); a one-shot event. */
    fun onQuestionDeleteClick(item: QuestionContentModel) {
        eventHelper.value = OnClickItem(item)
        eventHelper.value = null
    }

    /** Appends the empty-content card; see the companion [addEmptyCard]. */
    fun addEmptyCard() = addEmptyCard(this)

    companion object {
        @JvmStatic
        fun addEmptyCard(viewModel: MyQuestionViewModel) {
            // This appends to the list rather than replacing it, so any items already present stay
            // ahead of the empty card.
            viewModel.itemList.items.add(EmptyContentCard(viewModel.resourceManager.getString(R.string.my_question_empty_content)))
        }
    }


    /** The one-shot click events under the name ClickActionLambda kind 14 reads. */
    val uiEvent get() = eventHelper

    /** The question list under the name MyQuestionFragment reads. */
    val myQnListAdapter: ItemListController get() = itemList

    /** The title bar under the name MyQuestionFragment reads. */
    val toolbar: TitleBarModel get() = titleBarModel
}
