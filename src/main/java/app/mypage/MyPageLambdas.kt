package app.mypage

import jalvitro.mobile.domain.model.network.my.Promotion
import jalvitro.mobile.domain.model.network.my.Reply
import jalvitro.mobile.model.component.ReplyTab

/**
 * Tab mapping after a first reply page is fetched (ReplyViewModel.mapTabItems): the fetched tab
 * takes the response's total count; other tabs stay as they are.
 * kind 9: promotion replies (PromotionFirstPageLoader, a Promotion.RS);
 * kind 10: TV replies (FetchTvRepliesAction, a Reply.RS).
 */
class MyPageLambdas(private val response: Any, private val kind: Int) : (ReplyTab) -> ReplyTab {
    override fun invoke(tab: ReplyTab): ReplyTab = when (kind) {
        9 -> if (tab is ReplyTab.PromotionTab) {
            ReplyTab.PromotionTab((response as Promotion.RS).payload.pageable.totalCount)
        } else {
            tab
        }
        else -> if (tab is ReplyTab.TvTab) {
            ReplyTab.TvTab((response as Reply.RS).payload.pageable.totalCount)
        } else {
            tab
        }
    }
}

/** The promotion-page form of [MyPageLambdas] (kind 9), as PromotionFirstPageLoader names it. */
typealias CapturingLambda = MyPageLambdas
