/*
 * A view that draws a list of Graphic objects and maps image coordinates to view coordinates. The
 * list is guarded by lock, so clear can run on any thread and requests a redraw through
 * postInvalidate. translatePoint rebuilds the cached matrix lazily, only while transformDirty is
 * set and the image size is known.
 */
package jalvitro.mobile.ui.screen.ai.detector.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import java.util.ArrayList
import overlaygraphics.Graphic
import overlaylisteners.OverlayLayoutListener

class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val lock = Any()
    val graphics = ArrayList<Graphic>()

    var imageWidth = 0
    var imageHeight = 0
    var mirrored = false

    val transformMatrix = Matrix()
    /**
     * While imageWidth or imageHeight is 0, the matrix is left as it is, so points pass through
     * the identity matrix unchanged.
     */
    var transformDirty = true

    init {
        addOnLayoutChangeListener(OverlayLayoutListener(this, 2))
    }

    fun clear() {
        synchronized(lock) {
            graphics.clear()
        }
        postInvalidate()
    }

    // Maps an image point to view coordinates: the image is scaled to fill the view, centered and optionally mirrored.
    fun translatePoint(x: Float, y: Float): PointF {
        if (transformDirty && imageWidth > 0 && imageHeight > 0) {

            val vw = width.toFloat()
            val vh = height.toFloat()

            val iw = imageWidth.toFloat()
            val ih = imageHeight.toFloat()

            var scale = vw / iw
            val scaleY = vh / ih

            var dx = 0f
            val dy: Float
            // The larger ratio wins. Example: a 1080x1920 view and a 480x640 image give 2.25 and
            // 3.0, so the scale is 3 and dx = (1080 - 1440) / 2 = -180, cropping the sides.
            if (scale > scaleY) {
                dy = (vh - ih * scale) / 2f
            } else {
                scale = scaleY
                dx = (vw - iw * scaleY) / 2f
                dy = 0f
            }

            transformMatrix.reset()
            transformMatrix.setScale(scale, scale)
            transformMatrix.postTranslate(dx, dy)

            if (mirrored) {
                // Mirroring flips about the view's center, after scaling and centering.
                transformMatrix.postScale(
                    -1f,
                    1f,
                    vw / 2f,
                    vh / 2f
                )
            }

            transformDirty = false
        }

        val pts = floatArrayOf(x, y)
        transformMatrix.mapPoints(pts)
        return PointF(pts[0], pts[1])
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing under the lock stops clear from emptying the list mid-iteration.
        synchronized(lock) {
            for (graphic in graphics) {
                graphic.draw(canvas)
            }
        }
    }
}
