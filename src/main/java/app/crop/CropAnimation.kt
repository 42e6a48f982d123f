/*
 * Animates the crop overlay and the image matrix of an ImageView together, from start values to
 * end values. Callers fill the start and end arrays and rects, then start the animation; on each
 * frame applyTransformation derives a rect, corner values and a 3x3 matrix from those pairs and
 * interpolatedTime and pushes them to the overlay and image view. The animation is its own
 * listener, so when it ends it clears itself from imageView.
 */
package app.crop

import android.graphics.Matrix
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import com.canhub.cropper.CropOverlayView
import com.google.android.gms.internal.measurement.G0_2

class CropAnimation(
    val imageView: ImageView,
    val cropOverlayView: CropOverlayView
) : Animation(), Animation.AnimationListener {

    // MARK: Fields

    val startCorners = FloatArray(8)
    /**
     * Callers fill these arrays in place before starting; the vals fix only the array objects, not
     * their contents.
     */
    val endCorners = FloatArray(8)

    val startRect = RectF()
    val endRect = RectF()

    /**
     * Nine values each, the count Matrix.setValues reads.
     */
    val startMatrix = FloatArray(9)
    val endMatrix = FloatArray(9)

    // MARK: Constructors

    init {
        // 300 ms; fillAfter keeps the last frame's transformation after the animation ends.
        duration = 300
        fillAfter = true
        interpolator = AccelerateDecelerateInterpolator()
        setAnimationListener(this)
    }

    // MARK: Animation

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Each frame builds a new rect, corner array and matrix, every value coming from G0_2.g
        // with the end value, start value, interpolatedTime and the start value again.
        val rect = RectF()
        rect.left = G0_2.g(endRect.left, startRect.left, interpolatedTime, startRect.left)
        rect.top = G0_2.g(endRect.top, startRect.top, interpolatedTime, startRect.top)
        rect.right = G0_2.g(endRect.right, startRect.right, interpolatedTime, startRect.right)
        rect.bottom = G0_2.g(endRect.bottom, startRect.bottom, interpolatedTime, startRect.bottom)
        val corners = FloatArray(8)
        for (i in corners.indices) {
            corners[i] = G0_2.g(endCorners[i], startCorners[i], interpolatedTime, startCorners[i])
        }
        // The overlay gets the new rect and corners, along with the image view's current size, and
        // is redrawn before the image matrix is set.
        cropOverlayView.setCropWindowRect(rect)
        cropOverlayView.i(
            corners,
            imageView.width,
            imageView.height
        )
        cropOverlayView.invalidate()
        val matrix = FloatArray(9)
        for (i in matrix.indices) {
            matrix[i] = G0_2.g(endMatrix[i], startMatrix[i], interpolatedTime, startMatrix[i])
        }
        val imageMatrix = Matrix()
        imageMatrix.setValues(matrix)
        imageView.imageMatrix = imageMatrix
        imageView.invalidate()
    }

    // MARK: AnimationListener

    override fun onAnimationStart(animation: Animation) {
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animation) {
        // Removes this animation from imageView once it finishes.
        imageView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
        // Do nothing
    }
}
