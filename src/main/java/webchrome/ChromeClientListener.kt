package webchrome

/**
 * What a [webview.FullscreenChromeClient] needs from the screen that hosts its web view: the host
 * itself as [data] (the web screen) and a switch the client flips when a page enters or leaves
 * fullscreen video.
 */
interface ChromeClientListener {
    val data: Any?

    fun enableFullscreen(enable: Boolean)
}
