/*
 * Loads the user's questions into the list, one page per call. question.next drives the paging:
 * null starts over from the first page, an empty string means no pages remain, and any other value
 * is the URL of the next page. After a successful load the list is refreshed and a copy of its
 * items is published to qnReplyList.
 */
package app.mypage

import app.my.card.MyQuestionCard
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.my.Question
import retrofit2.Response

class QuestionListLoader(private val viewModel: MyQuestionViewModel) {
    suspend fun load() {
        val nextUrl = viewModel.question.next
        if (nextUrl != null && nextUrl.isEmpty()) return

        val response = if (nextUrl != null) {
            viewModel.questionsMoreUseCase.repository.myService.getQuestions(nextUrl)
        } else {
            // Items are cleared before the request. If it fails, the cleared list is still published.
            viewModel.itemList.items.clear()
            viewModel.questionsUseCase.repository.myService.getQuestions()
        }

        val body = response.parseResponse<Question.RS>()
        if (body == null || body.isFailed) {
            // A failed next-page load leaves the list and qnReplyList as they were. Only a failed
            // first load republishes, and the list it publishes has already been cleared.
            if (nextUrl == null) {
                viewModel.itemList.refresh()
                viewModel.qnReplyList.value = viewModel.itemList.items.toList()
            }
            return
        }

        // Storing the new cursor lets the following call fetch the page after this one.
        viewModel.question = viewModel.question.copy(next = body.payload.pageable.next)

        if (body.payload.pageable.totalCount == 0) {
            viewModel.addEmptyCard()
        } else {
            val mappedItems = DataModelMapper.convertQuestion(body.payload)
            val cards = mappedItems.map { item ->
                MyQuestionCard(
                    item,
                    { viewModel.onQuestionClick(item) },
                    { viewModel.onQuestionDeleteClick(it) }
                )
            }
            viewModel.itemList.items.addAll(cards)
        }
        viewModel.itemList.refresh()
        viewModel.qnReplyList.value = viewModel.itemList.items.toList()
    }

    private inline fun <reified T> Response<*>.parseResponse(): T? = try {
        if (this.code() == 200) this.body() as T
        else this.errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
    } catch (e: Exception) {
        null
    }
}
