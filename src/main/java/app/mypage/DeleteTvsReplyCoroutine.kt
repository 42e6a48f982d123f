/*
 * Deletes one tv reply through the use case. On success it calls mapTabItems with an identity
 * mapping and drops entries equal to this reply from the tv list for the selected tab. On failure
 * it shows the error message in a dialog.
 */
package app.mypage

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent

import app.extensions.removeItems
import app.mypage.ReplyViewModel.Companion.mapTabItems

internal class DeleteTvsReplyCoroutine(private val viewModel: ReplyViewModel,private val tvsReply: TvsReplyContent) {
    suspend operator fun invoke() {
        // The completion event is recorded before the delete request, so it is sent even when
        // deletion fails.
        viewModel.trackAttributionEvent(AttributionKeys.MY_DeleteMyCommentInTvComplete)
        val result = viewModel.deleteTvReplyUseCase.execute(tvsReply.tvId,tvsReply.id)
        if (result.isSuccess) {
            // a failed tab update does not stop the list update below
            try {
                viewModel.mapTabItems { it }
            } catch (e: Exception) {
            }
            removeItems(viewModel.tvReplyItems, viewModel.selectedTab) { it == tvsReply }
        } else {
            result.exceptionOrNull()?.let { e -> viewModel.showOneButtonDialog(message = e.message) }
        }
    }
}
