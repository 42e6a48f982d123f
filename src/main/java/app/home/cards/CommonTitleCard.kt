/*
 * Data-class item for a title row: text, optional subtitle, padding, bottom-padding and
 * more-button flags, and an optional click.
 */
package app.home.cards

import binding.BindableItem
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.TextTemplate

data class CommonTitleCard(
    @get:JvmName("modelIdValue") val modelId: Long?,
    val title: TextTemplate,
    val subTitle: String? = null,
    val padding: CardPadding?,
    val isBottomPadding: Boolean = true,
    val isMoreBtn: Boolean = false,
    val onClick: (() -> Unit)?
) : BindableItem {
    /**
     * The property getter is renamed to modelIdValue so it can't clash with this override on the
     * JVM.
     */
    override fun getModelId(): Long? = modelId
    override fun bindingVariableId() = 53
    override fun layoutId() = 2131558692

    override fun requireExecutePendingBindings(): Boolean {
        return false
    }
}
