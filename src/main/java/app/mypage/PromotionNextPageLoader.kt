/*
 * Fetches the page after the stored cursor, advances the cursor on success, and appends the mapped
 * items to the paging adapter.
 */
package app.mypage

import app.ui.extensions.ListEditor
import jalvitro.mobile.domain.model.DataModelMapper

class PromotionNextPageLoader(private val viewModel: ReplyViewModel) {
    suspend fun load() {
        // This relies on replyQuery set by the first-page loader or a prior call, and each success
        // moves it forward one page.
        val response = viewModel.nextPromotionRepliesFetcher.execute(viewModel.replyQuery)

        try {
            if (response.isSuccess) {
                viewModel.replyQuery = response.getOrThrow().payload.pageable.next
            }
        } catch (ignored: Exception) {
        }

        val next = response.map {
            viewModel.toReplyItems(
                DataModelMapper.convertPromotionReplyContent(it.payload),
                false
            )
        }

        // Failures are dropped here with no dialog, unlike the first-page load, and the list stays
        // as it was.
        if (next.isSuccess) {
            ListEditor.appendItems(viewModel.replyPagingAdapter, next.getOrThrow())
        }
    }
}
