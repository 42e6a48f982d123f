/*
 * Footer cell that carries three click handlers, for terms, privacy and location, for its bound
 * layout to call.
 */
package app.home.cards

import app.ui.actions.HomeActionHandler
import binding.BindableItem

class FooterLinksCell(
    val onClickTerms: HomeActionHandler,
    val onClickPrivacy: HomeActionHandler,
    val onClickLocation: HomeActionHandler,
) : BindableItem {
    override fun layoutId() = 2131558714

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings() = false

    override fun bindingVariableId() = 53
}
