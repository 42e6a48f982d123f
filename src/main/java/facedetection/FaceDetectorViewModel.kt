package facedetection

import C9.E7_2
import C9.O7_2
import C9.d6_2
import C9.k6_2
import C9.l
import C9.n5_2
import C9.o5_2
import C9.p5_2
import C9.q5_2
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
import app.security.j_2
import jalvitro.mobile.ui.screen.base.BaseViewModel

/**
 * ViewModel of the face detector screen.
 */
class FaceDetectorViewModel(appContext: Context) : BaseViewModel() {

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
    val isCaptureEnabled: StateFlow<Boolean> = q7.a_2.b(isFaceDetected, isFaceReady, isBusy) { d, r, b ->
        d && r && !b
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Starts as an empty rectangle until a face is found.
     */
    val faceRect = MutableStateFlow(RectF())

    val detector: z9.b_2

    init {
        val options = y9.c_2()
        Preconditions.checkNotNull(options, "You must provide a valid FaceMeshDetectorOptions.")
        val factory = u9.f_2.c().a(z9.a_2::class.java) as z9.a_2
        Preconditions.checkNotNull(options, "You must provide a valid FaceMeshDetectorOptions.")
        val delegate = factory.a.c(options) as z9.d_2
        val logger = O7_2.b()
        // The client runs on the executor provided by the factory.
        val executor = factory.b.a.get() as Executor
        val client = z9.b_2(delegate, executor)

        // Reports the creation of the face mesh detector
        val event = q5_2()
        event.c = n5_2.TYPE_THICK
        val details = He.c_2(5, false)
        details.b = k6_2.b(options)
        details.c = o5_2.NO_ERROR
        event.d = d6_2(details)
        val logEvent = l(event, 1)
        val eventType = p5_2.ON_DEVICE_FACE_MESH_CREATE
        val sessionId = logger.b()
        // The report is queued on j_2.INSTANCE rather than sent inline.
        j_2.INSTANCE.execute(E7_2(logger, logEvent, eventType, sessionId))

        // The detector is assigned only after the creation report has been queued.
        detector = client
    }
}
