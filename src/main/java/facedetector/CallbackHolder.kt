package facedetector

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import detection.FaceDetectionCallback
import jalvitro.mobile.ui.screen.ai.detector.core.GraphicOverlay

/**
 * What the face mesh result handler (reservation.ClickActionDispatcher kind 15, the detector's
 * success listener) works on: the overlay the face is drawn on, the guide frame the face must fill,
 * the context for drawing, and the callback that hands the face state to the screen.
 */
class CallbackHolder(
    val graphicOverlay: GraphicOverlay,
    val guideLineView: AppCompatImageView,
    val context: Context,
    val appScope: FaceDetectionCallback,
)
