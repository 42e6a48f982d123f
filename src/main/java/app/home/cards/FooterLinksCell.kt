package app.home.cards

import jalvitro.mobile.R
import app.ui.actions.HomeActionHandler
import binding.BindableItem

/**
 * This is not a data class, so equality is by identity, and modelId is always null.
 */
class FooterLinksCell(
    val onClickTerms: HomeActionHandler,
    val onClickPrivacy: HomeActionHandler,
    val onClickLocation: HomeActionHandler,
) : BindableItem {
    override fun layoutId() = R.layout.card_home_footer_fastlane

    override fun getModelId(): Long? = null

    override fun requireExecutePendingBindings() = false

    override fun bindingVariableId() = 53
}
