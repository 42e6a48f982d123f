/*
 * Emits to repliesState a list of two cards. One is a TV reply card bound to replyListAdapter and
 * getTvRepliesMore. The other is a promotion card bound to replyPagingAdapter and
 * getPromotionRepliesMore.
 */
package app.mypage

import app.my.card.PromotionReplyCard
import app.my.card.TvReplyCard

class LoadMoreRepliesAction(private val viewModel: ReplyViewModel) {
    suspend operator fun invoke() {
        viewModel.repliesState.emit(buildList {
            add(TvReplyCard(viewModel.replyListAdapter, viewModel::getTvRepliesMore))
            add(PromotionReplyCard(viewModel.replyPagingAdapter, viewModel::getPromotionRepliesMore))
        })
    }
}
