package facedetection

import jalvitro.mobile.domain.attribution.AttributionKeys

/** Logs the face detector's attribution event [eventKey] (PhotoCaptureClickEmitter: the capture click). */
fun FaceDetectorViewModel.trackAttribution(eventKey: AttributionKeys) {
    logAttributionEvent(eventKey)
}
