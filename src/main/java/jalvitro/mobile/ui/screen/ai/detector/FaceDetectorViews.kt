package jalvitro.mobile.ui.screen.ai.detector

import android.Manifest
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.imagepicker.ImagePickerLauncher
import app.ui.binding.CameraPreviewBinding
import dialoghost.DialogHostResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Members FaceDetectorFragment reads that its binding (CameraOverlayBinding per DataBinderMapperImpl, read as its base CameraPreviewBinding
// for fragment_face_detector) and the shared classes name otherwise.

/** The face guide line is the overlay's image view with an id (camera_overlay_app_compat_image_view_6). */
internal val CameraPreviewBinding.ivFaceGuideLine: AppCompatImageView get() = imageViewOne

/**
 * The top-left close button. no evidence beyond FaceDetectorFragment which of the overlay's two
 * plain views it is; the first (camera_overlay_view_5) is taken.
 */
internal val CameraPreviewBinding.btnBack: View get() = viewOne

/** Runs [block] in [scope] each time [fragment]'s view is started, until the view is destroyed. */
internal fun DialogHostResolver.collect(
    fragment: Fragment,
    scope: CoroutineScope,
    block: suspend (CoroutineScope) -> Unit,
) {
    scope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block(this) }
    }
}

/** The camera permission request the face detector screen starts from onViewCreated. */
internal val ImagePickerLauncher.Companion.instance: CameraPermissionLauncher get() = CameraPermissionLauncher

/**
 * Asks for the camera permission; [onSuccessListener] runs when it is (or already was) granted,
 * [onFailureListener] when it is refused. Registered on the activity's result registry, because a
 * fragment may not register launchers once its view exists; unregistered after the answer.
 */
internal object CameraPermissionLauncher {
    var onSuccessListener: (() -> Unit)? = null
    var onFailureListener: (() -> Unit)? = null

    /** Returns the request to run; [showRationale] is kept for the call site (no rationale UI). */
    fun launch(fragment: Fragment, showRationale: Boolean): () -> Unit = {
        val onSuccess = onSuccessListener
        val onFailure = onFailureListener
        val context = fragment.requireContext()
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            onSuccess?.invoke()
        } else {
            val registry = fragment.requireActivity().activityResultRegistry
            var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
            launcher = registry.register("face_detector_camera_permission", ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                if (granted) onSuccess?.invoke() else onFailure?.invoke()
            }
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
}
