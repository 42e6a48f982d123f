package analyzer

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import detection.FaceMeshCallback
import facedetector.CallbackHolder
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay
import reservation.ClickActionDispatcher

/**
 * Camera frame analyzer of the face detector screen: runs [faceMeshDetector] on each frame (in the
 * overlay's image size and mirroring) and hands the faces it finds to the face mesh result handler
 * (ClickActionDispatcher kind 15 over a [CallbackHolder]), which checks the face's position and size
 * against the guide line [ivFaceGuideLine], its eyes and its pose, draws it on [graphicOverlay] and
 * gives the screen its flags through [callback]. Every field is set before use.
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
        val onFaces = ClickActionDispatcher(CallbackHolder(graphicOverlay, ivFaceGuideLine, context, callback), 15)
        faceMeshDetector.process(image)
            .addOnSuccessListener { faces -> onFaces(faces) }
            .addOnCompleteListener { image.close() }
    }
}
