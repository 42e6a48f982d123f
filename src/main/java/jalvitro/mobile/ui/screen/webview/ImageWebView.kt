/*
 * Shows image pages in a WebView and settles drag conflicts with a scrolling parent. The direction
 * of each drag is judged from the start point saved on ACTION_DOWN. The settings zoom the page out
 * to fit its content width, and the view draws on a hardware layer.
 */
package jalvitro.mobile.ui.screen.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.webkit.WebView
import kotlin.math.abs

class ImageWebView(
    context: Context, attrs: AttributeSet?
) : WebView(context, attrs) {

    var startY: Float = 0f
    var startX: Float = 0f

    init {
        isHorizontalScrollBarEnabled = false
        settings.run {
            // With useWideViewPort and loadWithOverviewMode together, a wide page starts zoomed
            // out to fit the view's width.
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    // Vertical drags stay with this view, horizontal ones are left to the parent.
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // The parent is blocked from intercepting straight away, before any direction is
                // known, so it cannot take the gesture on the first move.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            ACTION_MOVE -> {
                val endX = ev.x
                val endY = ev.y
                val distanceX = abs(endX - startX)
                val distanceY = abs(endY - startY)

                // A drag 30 px right and 10 px down gives distanceX 30 over distanceY 10, so the
                // parent may intercept. Equal distances also go to the parent.
                if (distanceY > distanceX) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            ACTION_CANCEL, ACTION_UP -> {
                // Releasing here lets the parent intercept the next gesture normally.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Each event still reaches WebView's own handling, so scrolling and zooming inside the
        // page keep working.
        return super.onTouchEvent(ev)
    }

    fun setImageUrl(url: String) {
        this.loadUrl(url)
    }
}
