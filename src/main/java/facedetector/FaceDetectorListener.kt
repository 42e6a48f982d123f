package facedetector

import facedetection.FaceDetectorAction
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * The face detector screen's callbacks by [kind], run by facedetection.FaceDetectorAction:
 * 0 starts the camera (camera permission granted), 1 goes back (permission refused), 2 closes the
 * screen after the close confirm dialog.
 */
class FaceDetectorListener(
    private val fragment: FaceDetectorFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        FaceDetectorAction(kind, fragment).invoke()
    }
}
