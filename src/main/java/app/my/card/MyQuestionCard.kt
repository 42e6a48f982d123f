package app.my.card

import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.my.QuestionContentModel

/**
 * One question (with the hospital's reply, if any) in the "my questions" list. [onClick] opens
 * the question; [onClickEvent] opens its more menu and receives [data]. The row binding
 * (QuestionReplyBinding) reads the fields directly.
 */
data class MyQuestionCard(
    @JvmField val data: QuestionContentModel,
    @JvmField val onClick: () -> Unit,
    @JvmField val onClickEvent: (QuestionContentModel) -> Unit,
) : BindableItem {
    override fun getModelId(): Long? = data.id
    override fun bindingVariableId(): Int = 53
    override fun layoutId(): Int = R.layout.card_my_question
    override fun requireExecutePendingBindings(): Boolean = false
}
