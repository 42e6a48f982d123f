package app.mypage

import jalvitro.mobile.ui.screen.my.MyReplyFragment
import kotlinx.coroutines.CoroutineScope

class ReplyUnreadCollector(
    private val fragment: MyReplyFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = fragment.viewModel.replyEvent
        // Kind 2 routes replyEvent values. ReplyCollector uses kind 1 for pageEvents.
        flow.collect(MyReplyFlowCollector(fragment, 2))
    }
}
