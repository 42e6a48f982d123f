/*
 * Loads the first page of promotion replies. It stores the next-page cursor, updates the reply
 * tabs, replaces the paging adapter's list with the mapped items, and shows a one-button dialog
 * with the error message when the fetch fails.
 */
package app.mypage

import app.ui.AppViewModel
import jalvitro.mobile.domain.model.DataModelMapper

class PromotionFirstPageLoader(private val viewModel: ReplyViewModel) {
    suspend fun load() {
        val obj = viewModel.promotionRepliesFetcher.fetchPromotionReplies()

        // An exception while reading the cursor is swallowed, which leaves the previous replyQuery
        // in place.
        try {
            if (obj.isSuccess) viewModel.replyQuery = obj.getOrThrow().payload.pageable.next
        } catch (ignored: Exception) {
        }

        if (obj.isSuccess) {
            try {
                ReplyViewModel.mapTabItems(viewModel, CapturingLambda(obj.getOrThrow(), 9))
            } catch (ignored: Exception) {
            }
        }

        val result = obj.map {
            viewModel.toReplyItems(DataModelMapper.convertPromotionReplyContent(it.payload), true)
        }

        if (result.isSuccess) {
            // Submitting replaces the whole list, which makes this the reset point; the next-page
            // loader appends instead.
            viewModel.replyPagingAdapter.submitList(result.getOrThrow(), null)
        }

        val exception = result.exceptionOrNull()

        // Only a failed result reaches the dialog, and its message may be null.
        if (exception != null) {
            val message = exception.message
            AppViewModel.showOneButtonDialog(viewModel, null, message, null, null, 27)
        }
    }
}
