/*
 * Runs one action for the face detector screen, picked by kind: 0 binds the camera once the camera
 * provider is ready, 1 pops the back stack, and any other value logs a close attribution event
 * before popping back.
 */
package facedetection

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.ui.screen.ai.detector.FaceDetectorFragment

/**
 * Performs one-off actions delegated by the face detector screen.
 */
class FaceDetectorAction(
    private val kind: Int,
    private val fragment: FaceDetectorFragment
) {
    operator fun invoke() {
        when (kind) {
            START_CAMERA -> {
                val cameraManager = fragment.cameraManager
                val cameraProviderFuture = ProcessCameraProvider.getInstance(cameraManager.context)
                // The listener fires on the main executor only after the future completes, so
                // get() does not block and bindCamera runs on the main thread.
                cameraProviderFuture.addListener(
                    { cameraManager.bindCamera(cameraProviderFuture.get()) },
                    ContextCompat.getMainExecutor(cameraManager.context)
                )
            }
            BACK_PRESS -> fragment.findNavController().popBackStack()
            else -> {
                fragment.viewModel.logAttributionEvent(AttributionKeys.LAP_PhotoCaptureClose, trackingTagTyped = false)
                // Pops back to the given destination, falling back to a plain pop
                if (!fragment.findNavController().popBackStack(2131363102, true)) {
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }

    private companion object {
        const val START_CAMERA = 0
        const val BACK_PRESS = 1
    }
}
