/*
 * Hands each capture event from the view model to a DispatchCollector for the fragment; collecting
 * a shared flow suspends until the caller is cancelled.
 */
package facedetection

import app.provider.DispatchCollector
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * Collects capture events from the view model.
 */
class FaceDetectorFlowCollector(private val fragment: FaceDetectorFragment) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.captureEvents
        flow.collect(
            DispatchCollector(fragment, 27)
        )
    }
}
