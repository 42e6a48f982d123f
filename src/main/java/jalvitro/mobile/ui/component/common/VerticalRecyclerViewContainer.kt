/*
 * Describes a bindable item that wraps a DiffListManager for a vertical list. Both its horizontal
 * and vertical padding default to CardPadding.ZERO.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import binding.BindableItem
import app.list.DiffListManager
import jalvitro.mobile.domain.model.enums.CardPadding

@Keep
data class VerticalRecyclerViewContainer(
    val recyclerViewState: DiffListManager,
    val horizontalPadding: CardPadding = CardPadding.ZERO,
    val vericalPadding: CardPadding = CardPadding.ZERO,
): BindableItem {
    override fun getModelId() = null
    override fun layoutId() = 2131559020
    override fun bindingVariableId() = 53
    override fun requireExecutePendingBindings() = false
}
