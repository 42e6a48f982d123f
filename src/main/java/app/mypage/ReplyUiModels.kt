package app.mypage

import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.ui.reply.PromotionReplyContent
import jalvitro.mobile.domain.model.ui.reply.ReplyContent
import jalvitro.mobile.domain.model.ui.reply.TvsReplyContent

/** One loaded item of a page: ReplyViewModel's next-page promotion flow emits the successes. */
sealed class ResultItem<out T> {
    class Success<out T>(val data: T) : ResultItem<T>()
}

/** A promotion reply as the reply tab shows it. */
sealed class PromotionUiModel {
    /** A promotion reply with its content. */
    class Contents(val content: PromotionReplyContent) : PromotionUiModel()
}

/**
 * The reply content a promotion item stands for; items without content give [EmptyReplyContent],
 * which ReplyViewModel filters out.
 */
fun fromPromotion(model: PromotionUiModel?): ReplyContent =
    (model as? PromotionUiModel.Contents)?.content ?: EmptyReplyContent

/** The placeholder content of a promotion item that carries no reply. */
val EmptyReplyContent: ReplyContent = PromotionReplyContent(0L, "", null, "", "", 0L)

/**
 * The web page where a reply was written and is edited: a TV reply's video page, a promotion
 * reply's promotion page (the pages a reply's detail click of app.devtools.ActionDispatcher opens).
 */
fun WebviewUrlConfiguration.replyPage(content: ReplyContent): String = when (content) {
    is TvsReplyContent -> webFrontUrl.tvDetail(content.tvId)
    is PromotionReplyContent -> webFrontUrl.promotionDetail(content.promotionId)
}
