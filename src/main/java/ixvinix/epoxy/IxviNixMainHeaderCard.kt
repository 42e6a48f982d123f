/*
 * Binds the main header card and picks its title string and nickname argument based on whether an
 * access token exists. It also carries the main UI model, a banner list manager and a location
 * click.
 */
package ixvinix.epoxy

import binding.BindableItem
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import app.list.DiffListManager

data class IxviNixMainHeaderCard(
    val hasAccessToken: Boolean,
    val nickName: String,
    val ixviNixMainUiModel: IxviNixMainUiModel,
    val cardBannerList: DiffListManager,
    val onClickLocation: () -> Unit,
) : BindableItem {

    /**
     * This is computed once at construction, so a change in login state needs a new card instance.
     */
    val formatResources: FormatResources = FormatResources(
        if (hasAccessToken) R.string.ixvinix_main_header_nickname else R.string.ixvinix_main_header_title,
        when {
            // Without a token the nickname is dropped even if it is non-empty, so the plain title
            // never receives a name.
            hasAccessToken.not() -> ""
            else -> nickName
        }
    )

    override fun bindingVariableId(): Int? = 53

    override fun getModelId(): Long? = null

    override fun layoutId(): Int = R.layout.card_skin_log_main_header

    override fun requireExecutePendingBindings(): Boolean = false
}
