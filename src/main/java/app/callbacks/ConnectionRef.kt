package app.callbacks

import jalvitro.mobile.ui.screen.webview.WebFragment
import webchrome.ChromeClientListener

/**
 * What a web screen's chrome client needs from its host; [kind] selects the screen. Kind 7: the web
 * screen ([WebFragment]); while a page shows fullscreen video the title bar is hidden.
 */
class ConnectionRef(private val owner: Any, private val kind: Int) : ChromeClientListener {
    override val data: Any?
        get() = owner

    override fun enableFullscreen(enable: Boolean) {
        (owner as WebFragment).navigator.titleBarModel.setShow(!enable)
    }
}
