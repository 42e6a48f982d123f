/*
 * Selectable tag chip bound to BR.item in the system_cash_item_tag layout; tapping it reports its
 * SelsaDexType through onClick.
 */
package app.selsadex

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.SelsaDexType
import binding.BindableItem
import com.melvotra.sdk.BR

data class SelsaDexTagCell(
    val select: Boolean,
    val type: SelsaDexType,
    val value: String,
    val onClick: (SelsaDexType) -> Unit,
) : BindableItem {

    /**
     * Computed once when the cell is built, so reflecting a new selection requires a new cell with
     * select changed.
     */
    val styleRes = if (select) R.style.SelsaDexButtonSelected
    else R.style.SelsaDexButton

    override fun getModelId(): Long? = null

    override fun bindingVariableId() = BR.item

    override fun layoutId() = R.layout.system_cash_item_tag

    override fun requireExecutePendingBindings() = false

}
