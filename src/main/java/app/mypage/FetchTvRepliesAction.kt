/*
 * Loads the first page of TV replies and then works in order. It updates the tab items, stores the
 * next-page filter that FetchNextTvRepliesAction reads, and replaces the list contents. On failure
 * it shows a one-button dialog with the error message.
 */
package app.mypage

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.my.Reply

class FetchTvRepliesAction(private val viewModel: ReplyViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.tvReplyUseCase.getTvReplies()
        val isFailed = response.isFailure

        if (!isFailed) {
            try {
                // Errors while building the tab items are swallowed, so the filter and list steps
                // still run.
                viewModel.mapTabItems(MyPageLambdas(response.getOrThrow(), 10))
            } catch (e: Exception) {
            }
        }

        if (!isFailed) {
            try {
                viewModel.replyFilter = response.getOrThrow().payload.pageable.next
            } catch (e: Exception) {
            }
        }

        val items = response.map { rs: Reply.RS ->
            viewModel.toReplyItems(DataModelMapper.convertTvsReplyContent(rs.payload), true)
        }

        // submitList replaces the whole list, unlike the next-page action, which appends.
        items.onSuccess { list ->
            viewModel.replyListAdapter.submitList(list, null)
        }

        items.exceptionOrNull()?.let {
            viewModel.showOneButtonDialog(null, it.message)
        }
    }
}
