/*
 * Applies each fullscreen flag it receives to the web screen's layout. In fullscreen it disables
 * fragment input, pins the WebView's top to the parent and gives the toolbar a top inset equal to
 * the system status bar height. In normal mode it re-enables input, anchors the WebView below the
 * app bar and resets the inset to 0.
 */
package app.receipt.upload

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.WebViewBinding
import app.ui.extensions.ViewExtensions
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.webview.WebFragment

class FullscreenToggleCoroutine(
    private val fragment: WebFragment,
) : suspend (Boolean) -> Unit {
    /** Each fullscreen value collected (ScreenStateCollector) is applied to the views. */
    override suspend fun invoke(fullscreen: Boolean) = run(fullscreen)

    fun run(fullscreen: Boolean) {
        val binding = fragment.binding as WebViewBinding
        val toolbar = binding.toolbar
        val webView = binding.webView
        val webParams = webView.layoutParams as ConstraintLayout.LayoutParams

        if (fullscreen) {
            fragment.setInputEnabled(false)
            // 0 is ConstraintLayout's PARENT_ID and -1 is UNSET, so the WebView's top attaches to
            // the parent and no longer follows another view; reassigning layoutParams makes the
            // view apply the change.
            webParams.topToTop = 0
            webParams.topToBottom = -1
            webView.layoutParams = webParams
            val context = fragment.requireContext()
            val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            // A missing status_bar_height resource gives id 0, so the inset falls back to 0
            // pixels.
            val height = if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
            ViewExtensions.applyTopInset(toolbar, height)
        } else {
            fragment.setInputEnabled(true)
            // Reverses the fullscreen constraints: the parent-top constraint is cleared and the
            // top follows the app bar's bottom.
            webParams.topToTop = -1
            webParams.topToBottom = R.id.appBar
            webView.layoutParams = webParams
            ViewExtensions.applyTopInset(toolbar, 0)
        }
    }
}
