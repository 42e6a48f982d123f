package detection

import android.graphics.RectF
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * Hands each analysed frame's face state from analyzer.FaceMeshAnalyzer to the face detector
 * screen's view model, whose flags enable the capture button. [kind] 24 is the only one built.
 */
class FaceMeshCallback(private val fragment: FaceDetectorFragment, private val kind: Int) {

    fun onFaceState(detected: Boolean, ready: Boolean, faceRect: RectF) {
        val viewModel = fragment.viewModel
        viewModel.isFaceDetected.value = detected
        viewModel.isFaceReady.value = ready
        viewModel.faceRect.value = faceRect
    }
}
