package facedetection

import jalvitro.mobile.domain.attribution.AttributionKeys

/**
 * Emits the capture click event for UI collectors.
 */
class PhotoCaptureClickEmitter(private val viewModel: FaceDetectorViewModel) {
    suspend operator fun invoke() {
        viewModel.trackAttribution(AttributionKeys.LAP_PhotoCaptureButtonClick)
        // With no replay or buffer, an emit while nothing collects is lost.
        viewModel.captureEvents.emit(Unit)
    }
}
