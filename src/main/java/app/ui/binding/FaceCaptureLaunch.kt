@file:JvmName("FaceCaptureLaunch")

package app.ui.binding

import androidx.lifecycle.viewModelScope
import facedetection.FaceDetectorViewModel
import facedetection.PhotoCaptureClickEmitter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The capture button of the face detector (CameraOverlayBinding): emits the capture click in the view model's scope. */
fun launchPhotoCapture(viewModel: FaceDetectorViewModel): Job =
    viewModel.viewModelScope.launch { PhotoCaptureClickEmitter(viewModel)() }
