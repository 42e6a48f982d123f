/*
 * Deletes one of the user's questions on the server and then removes its card from the list. The
 * completion event is logged before the request, whatever its outcome. A SUCCESS code removes the
 * card, and any other code shows the server's message in a dialog.
 */
package app.mypage

import app.my.card.MyQuestionCard
import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.network.my.Question
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel
import retrofit2.Response

class QuestionDeleter(
    private val viewModel: MyQuestionViewModel,
    private val question: QuestionContentModel
) {
    suspend fun delete() {
        viewModel.logAttributionEvent(AttributionKeys.MY_DeleteMyAskToHospitalComplete)

        // A question without a product template is sent with -1 as its sales event id.
        val salesEventId = question.productTemplate?.salesEventId ?: -1L
        val questionId = question.id

        val response = viewModel.questionDeleteUseCase.repository.myService.deleteQuestion(salesEventId, questionId)

        val body = response.parseResponse<Question.DeleteRs>()
        // A response that could not be read or parsed ends the call here, with no card removed and
        // no dialog shown.
        if (body == null) return

        if (body.code == "SUCCESS") {
            // indexOfFirst gives -1 when the question is no longer in the list, and
            // nothing is removed then.
            val removalIndex = viewModel.itemList.items.indexOfFirst {
                (it as MyQuestionCard).data == question
            }
            if (removalIndex >= 0) viewModel.itemList.items.removeAt(removalIndex)

            // Removing the last card leaves the list empty, so the empty-state card is added
            // before the refresh.
            if (viewModel.itemList.items.isEmpty()) {
                viewModel.addEmptyCard()
            }
            viewModel.itemList.refresh()
        } else {
            viewModel.showOneButtonDialog(title = null, message = body.message, confirm = null, onConfirm = null)
        }
    }

    private inline fun <reified T> Response<*>.parseResponse(): T? = try {
        if (this.code() == 200) this.body() as T
        else this.errorBody()?.string()?.let { Gson().fromJson(it, T::class.java) }
    } catch (e: Exception) {
        null
    }
}
