/*
 * Describes a spacer row for a bindable list. Its only state is vertical padding, which defaults
 * to CardPadding.ZERO when not given.
 */
package jalvitro.mobile.ui.component.common

import androidx.annotation.Keep
import binding.BindableItem
import jalvitro.mobile.domain.model.enums.CardPadding

@Keep
data class SpaceCard(
    val paddingVertical: CardPadding = CardPadding.ZERO,
): BindableItem {
    override fun getModelId() = null
    override fun layoutId() = 2131558778
    override fun bindingVariableId() = 53
    override fun requireExecutePendingBindings() = false
}
