/*
 * Loads the next page of TV replies using the stored replyFilter. It advances replyFilter to that
 * page's next cursor and appends the mapped items to the existing list. A failed request leaves
 * both the filter and the list unchanged.
 */
package app.mypage

import app.ui.extensions.appendItems
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.my.Reply

class FetchNextTvRepliesAction(private val viewModel: ReplyViewModel) {
    suspend operator fun invoke() {
        val f = viewModel.replyFilter
        val response = viewModel.fetchTvRepliesMoreUseCase.fetchTvRepliesMore(f)
        val isFailed = response.isFailure

        if (!isFailed) {
            try {
                // If reading the next cursor throws, the exception is swallowed and the filter
                // keeps its previous value.
                viewModel.replyFilter = response.getOrThrow().payload.pageable.next
            } catch (e: Exception) {
            }
        }

        // Passes false here, while the first-page action passes true.
        response.map { rs: Reply.RS ->
            viewModel.toReplyItems(DataModelMapper.convertTvsReplyContent(rs.payload), false)
        }.onSuccess { viewModel.replyListAdapter.appendItems(it) }
    }
}
