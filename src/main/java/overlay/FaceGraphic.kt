package overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.mlkit.vision.facemesh.FaceMesh
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay
import overlaygraphics.Graphic

/**
 * Draws a detected face mesh on the face detector's overlay: one dot per mesh point, mapped from
 * image to view coordinates by [overlay] (reservation.ClickActionDispatcher kind 15 adds it while
 * the face is aligned with the guide).
 */
class FaceGraphic(
    private val overlay: GraphicOverlay,
    context: Context,
    private val mesh: FaceMesh,
) : Graphic() {

    /** Dot radius: 1.5dp. */
    private val radius = 1.5f * context.resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas) {
        for (point in mesh.allPoints) {
            val p = overlay.translatePoint(point.position.x, point.position.y)
            canvas.drawCircle(p.x, p.y, radius, paint)
        }
    }
}
