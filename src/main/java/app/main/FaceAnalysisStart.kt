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
