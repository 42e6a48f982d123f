package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a face analysis from a screen that offers it (the skin log's empty analyses card): the
 * activity's check (brisaVelCheckTask) runs the analysis server's dry run, then asks for the face
 * analysis terms or opens the age input or the face detector.
 */
fun MainViewModel.startFaceAnalysis(): Job = viewModelScope.launch { brisaVelCheckTask() }

/** The member agreed to the face analysis terms in their sheet: brisaVelConsentCoroutine goes on from there. */
fun MainViewModel.onFaceAnalysisTermsAgreed(): Job = viewModelScope.launch { brisaVelConsentCoroutine() }

/**
 * Starts a face analysis each time [app.dialog.CaptureEvent] is posted (a FACEAI link of type CAPTURE,
 * app.deeplink.DeeplinkHandler; the timeline's empty analyses card, InitializerFactory kind 23): the
 * activity's face analysis check, as the skin log's button runs it.
 */
suspend fun jalvitro.mobile.ui.MainActivity.collectCaptureEvents() {
    app.dialog.CaptureEvent.events.collect { viewModel.startFaceAnalysis() }
}
