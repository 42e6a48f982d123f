/*
 * Turns a reply into a page event. When invoked with a scope, it wraps the reply in a
 * ReplyContentAction tagged with its kind and emits it on the view model's pageEvents. A
 * ReplyContent that is neither a tv nor a promotion reply emits nothing.
 */
package app.mypage

import kotlinx.coroutines.CoroutineScope
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent
import jalvitro.mobile.domain.model.ui.reply.ReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent

internal class ReplyContentEmitter(private val replyContent:ReplyContent, private val viewModel:ReplyViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // the last argument selects the action kind: 0 for tv replies, 1 for promotion replies
        when(replyContent){
            is TvsReplyContent -> viewModel.pageEvents.emit(
                ReplyContentAction(viewModel, replyContent, 0)
            )
            is PromotionReplyContent -> viewModel.pageEvents.emit(
                ReplyContentAction(viewModel, replyContent, 1)
            )
        }
    }
}
