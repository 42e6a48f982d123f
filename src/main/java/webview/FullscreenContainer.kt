package webview

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Fullscreen container that consumes all touch events
 */
class FullscreenContainer(context: Context) : FrameLayout(context) {

    /**
     * Returning true consumes every touch, so none passes to views underneath.
     */
    override fun onTouchEvent(evt: MotionEvent): Boolean {
        return true
    }
}
