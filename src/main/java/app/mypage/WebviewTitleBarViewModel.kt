/*
 * View model for a webview title bar. It keeps the URL configuration and builds a title bar model
 * whose title is set once, at construction, from the mypage string resource.
 */
package app.mypage
import jalvitro.mobile.R

import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.model.component.TitleBarModel

import app.common.LocalizedStringResolver
import app.ui.AppViewModel

class WebviewTitleBarViewModel(
    resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.mypage))
    }
}
