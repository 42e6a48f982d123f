/*
 * Handles visibility changes on the fullscreen container: when the flags become 0, it pads the
 * container right and bottom by the window insets so content clears the bars, then re-applies the
 * owner's systemUiFlags after 5000 ms.
 */
package webview

import android.view.View
import android.widget.FrameLayout
import app.logging.Logger2 as Logger

class SystemUiListener(val owner: FullscreenChromeClient) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        Logger.info()
        if (visibility == 0) {
            val view = owner.activity.window.decorView as FrameLayout
            view.rootWindowInsets.apply {
                val top = this.systemWindowInsetTop
                val bottom = this.systemWindowInsetBottom
                val right = this.systemWindowInsetRight
                owner.customViewContainer?.setPadding(0, 0, right, bottom)
            }
            owner.customViewContainer?.postDelayed({
                owner.customViewContainer?.systemUiVisibility = owner.systemUiFlags
            }, 5000)
        }
    }
}
