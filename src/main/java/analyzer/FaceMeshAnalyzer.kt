package analyzer

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import detection.FaceMeshCallback
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay

/**
 * Camera frame analyzer of the face detector screen: runs [faceMeshDetector] on each frame, maps
 * the face's bounding box onto [graphicOverlay], and reports to [callback] whether a face is found
 * and whether it lies inside the guide line [ivFaceGuideLine]. Every field is set before use.
 */
class FaceMeshAnalyzer : ImageAnalysis.Analyzer {
    lateinit var context: Context
    lateinit var faceMeshDetector: FaceMeshDetector
    lateinit var graphicOverlay: GraphicOverlay
    lateinit var ivFaceGuideLine: AppCompatImageView
    lateinit var cameraSelector: CameraSelector
    lateinit var callback: FaceMeshCallback

    override fun analyze(image: ImageProxy) {
        val rotated = image.imageInfo.rotationDegrees % 180 != 0
        graphicOverlay.imageWidth = if (rotated) image.height else image.width
        graphicOverlay.imageHeight = if (rotated) image.width else image.height
        graphicOverlay.mirrored = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        graphicOverlay.transformDirty = true
        faceMeshDetector.process(image)
            .addOnSuccessListener { meshes ->
                val face = meshes.firstOrNull()
                if (face == null) {
                    graphicOverlay.clear()
                    callback.onFaceState(false, false, RectF())
                } else {
                    val rect = toViewRect(face.boundingBox)
                    callback.onFaceState(true, isInsideGuide(rect), rect)
                    graphicOverlay.postInvalidate()
                }
            }
            .addOnFailureListener {
                callback.onFaceState(false, false, RectF())
            }
            .addOnCompleteListener { image.close() }
    }

    private fun toViewRect(box: Rect): RectF {
        val a = graphicOverlay.translatePoint(box.left.toFloat(), box.top.toFloat())
        val b = graphicOverlay.translatePoint(box.right.toFloat(), box.bottom.toFloat())
        return RectF(minOf(a.x, b.x), minOf(a.y, b.y), maxOf(a.x, b.x), maxOf(a.y, b.y))
    }

    /** The face counts as ready when its box lies within the guide line's bounds on screen. */
    private fun isInsideGuide(face: RectF): Boolean {
        val guide = RectF(
            ivFaceGuideLine.left.toFloat(),
            ivFaceGuideLine.top.toFloat(),
            ivFaceGuideLine.right.toFloat(),
            ivFaceGuideLine.bottom.toFloat(),
        )
        return !guide.isEmpty && guide.contains(face)
    }
}
