package reservation

import facedetection.FaceDetectorViewModel
import android.graphics.RectF
import kotlinx.coroutines.flow.MutableStateFlow

// The face state flags ClickActionDispatcher kind 15 writes, on the face detector view model's
// flows: capture is enabled when the face is detected and ready and the screen is not busy.

/** Eyes open (mean eye aspect ratio above 0.20): the face is ready. */
internal val FaceDetectorViewModel.readyFlag: MutableStateFlow<Boolean> get() = isFaceReady

/** Head pose within the limits: the face counts as detected. */
internal val FaceDetectorViewModel.detectedFlag: MutableStateFlow<Boolean> get() = isFaceDetected

/** The face's box in overlay coordinates. */
internal val FaceDetectorViewModel.faceBounds: MutableStateFlow<RectF> get() = faceRect

/** Kind 15 writes whether the face fills the guide; the screen stays busy while it does not. */
internal val FaceDetectorViewModel.busyFlag: FaceAlignedFlag get() = FaceAlignedFlag(isBusy)

internal class FaceAlignedFlag(private val busy: MutableStateFlow<Boolean>) {
    fun updateState(expected: Any?, aligned: Boolean) = busy.updateState(expected, !aligned)
}

/** Sets [value] (the form kind 15 writes flags in; the expected state is not compared). */
internal fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}
