package app.my.card

import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.reply.ReplyContent

/**
 * One reply in the "my replies" list. [onClickMore] opens the reply's more menu and
 * [onClickAction] opens the reply's detail; both receive [data].
 */
data class MyReplyCard(
    val data: ReplyContent?,
    val imageTemplate: ImageTemplate?,
    val onClickMore: (ReplyContent) -> Unit,
    val onClickAction: (ReplyContent) -> Unit,
) : BindableItem {
    // Names the row binding reads.
    val videoImage: ImageTemplate? get() = imageTemplate
    val onClick: (ReplyContent) -> Unit get() = onClickMore
    val onClickDetail: (ReplyContent) -> Unit get() = onClickAction

    override fun getModelId(): Long? = data?.id
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_reply
    override fun requireExecutePendingBindings(): Boolean = false
}
