/*
 * Deletes one promotion reply through the use case. On success it calls mapTabItems with an
 * identity mapping and removes every entry equal to this reply from the promotion list for the
 * selected tab. On failure it shows the error message in a one-button dialog.
 */
package app.mypage

import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent

import app.extensions.removeItems
import app.mypage.ReplyViewModel.Companion.mapTabItems

internal class DeletePromotionReplyCoroutine(private val viewModel: ReplyViewModel,private val promotionReply: PromotionReplyContent) {
    suspend operator fun invoke() {
        val result = viewModel.deletePromotionReplyUseCase.deletePromotionReply(promotionReply.promotionId,promotionReply.id)
        if (result.isSuccess) {
            // a failed tab update does not stop the list update below
            try {
                viewModel.mapTabItems { it }
            } catch (e: Exception) {
            }
            removeItems(viewModel.promotionReplyItems, viewModel.selectedTab) { it == promotionReply }
        } else {
            // A failed result that carries no exception shows nothing.
            result.exceptionOrNull()?.let { e -> viewModel.showOneButtonDialog(message = e.message) }
        }
    }
}
