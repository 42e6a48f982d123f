package app.mypage

import jalvitro.mobile.ui.screen.my.MyReplyFragment
import kotlinx.coroutines.CoroutineScope

class ReplyCollector(
    private val fragment: MyReplyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.viewModel.pageEvents
        // Kind 1 routes the reply actions of pageEvents. ReplyUnreadCollector uses kind 2 for replyEvent.
        state.collect(MyReplyFlowCollector(fragment, 1))
    }
}
