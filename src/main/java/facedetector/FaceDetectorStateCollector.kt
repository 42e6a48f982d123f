package facedetector

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The face detector screen's view-lifecycle collection: each capture event (the capture button)
 * goes to DispatchCollector kind 27, which marks the screen busy and takes the photo (as
 * facedetection.FaceDetectorFlowCollector).
 */
class FaceDetectorStateCollector(
    private val fragment: FaceDetectorFragment,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.captureEvents.collect(DispatchCollector(fragment, 27))
    }
}
