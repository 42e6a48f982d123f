package detection

import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * The face detector screen as analyzer.FaceMeshAnalyzer hands it each analysed frame's result: the
 * face mesh result handler (ClickActionDispatcher kind 15) writes the face state into the screen's
 * view model flags, which enable the capture button. [kind] 24 is the only one built.
 */
class FaceMeshCallback(fragment: FaceDetectorFragment, private val kind: Int) : FaceDetectionCallback(fragment)
