package facedetection

import kotlinx.coroutines.flow.SharingStarted
import android.content.Context
import android.graphics.RectF
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.internal.Preconditions
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import com.google.mlkit.vision.facemesh.FaceMeshDetection
import com.google.mlkit.vision.facemesh.FaceMeshDetector
import com.google.mlkit.vision.facemesh.FaceMeshDetectorOptions
import kotlinx.coroutines.flow.combine
import jalvitro.mobile.ui.screen.base.BaseViewModel
import app.ui.AppViewModel

/**
 * ViewModel of the face detector screen.
 */
class FaceDetectorViewModel(appContext: Context) : AppViewModel() {

    val isFaceDetected = MutableStateFlow(false)

    val isFaceReady = MutableStateFlow(false)

    /**
     * Capture is enabled only when a face is detected and ready and not busy; detected, ready and
     * busy gives false. It starts false.
     */
    val isBusy = MutableStateFlow(false)

    /** Emits capture events. */
    val captureEvents = MutableSharedFlow<Unit>()

    /** Combination of the three flags. */
    val isCaptureEnabled: StateFlow<Boolean> = combine(isFaceDetected, isFaceReady, isBusy) { d, r, b ->
        d && r && !b
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts as an empty rectangle until a face is found.
     */
    val faceRect = MutableStateFlow(RectF())

    val detector: FaceMeshDetector

    init {
        val options = FaceMeshDetectorOptions.DEFAULT_OPTIONS
        Preconditions.checkNotNull(options, "You must provide a valid FaceMeshDetectorOptions.")
        val client = FaceMeshDetection.getClient(options)
        Preconditions.checkNotNull(options, "You must provide a valid FaceMeshDetectorOptions.")

        detector = client
    }

    /** The face mesh detector under the name the face detector screen reads. */
    val faceMeshDetector: FaceMeshDetector get() = detector

    /**
     * Shows a one-button dialog (the face detector screen's error dialog): [title], [description],
     * the [cta] label, and [onCta] run when it is confirmed. A null description shows nothing.
     */
    fun showDialog(title: String?, description: String?, cta: String?, onCta: (() -> Unit)?) {
        showOneButtonDialog(title = title, message = description, confirm = cta, onConfirm = onCta)
    }
}
