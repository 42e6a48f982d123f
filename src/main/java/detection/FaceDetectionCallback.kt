package detection

import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * The face detector screen a face mesh result is reported to (reservation.ClickActionDispatcher
 * kind 15 writes the face state into the screen's view model flags).
 */
open class FaceDetectionCallback(val fragment: FaceDetectorFragment)
