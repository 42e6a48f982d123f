/*
 * Gives the terms screen a title bar from screen_term_toolbar_title and exposes
 * webviewUrlConfiguration; resourceManager is used only during construction and not kept.
 */
package jalvitro.mobile.ui.screen.my

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import resource.ResourceManager

class PolicyViewModel(
    resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.screen_term_toolbar_title))
    }
}
