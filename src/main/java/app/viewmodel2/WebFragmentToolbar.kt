package app.viewmodel2

import jalvitro.mobile.ui.screen.webview.WebFragment
import jalvitro.mobile.ui.screen.webview.WebToolbarControls

/** The title bar controls of a web screen (ClickActionLambda's CLOSE_TOP_BUTTON closes it there). */
fun WebFragment.getToolbar(): WebToolbarControls = WebToolbarControls(this)
