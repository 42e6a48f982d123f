/*
 * Builds and holds the pieces of one image-pick flow on a fragment. createRequest registers
 * ActivityResult launchers for the camera, an optional crop step, the gallery and a runtime
 * permission. Each launcher is paired with a callback object that receives this launcher, and the
 * returned ImageRequest combines them. Results come back through callback as a File, or through
 * onCancel.
 */
package app.imagepicker

import app.ui.actions.HomeCallbackHandler
import app.analysis.ResultCallbacks
import androidx.core.content.FileProvider
import androidx.activity.result.contract.ActivityResultContracts
import app.receipt.upload.WebFragmentCallback
import camera.CameraResultCallback
import facedetection.FaceDetectorAction
import jalvitro.mobile.ui.screen.webview.WebFragment
import launcher.LauncherResultCallback
import permission.PermissionResultCallback
import providers.LazyProvider
import app.ui.BaseToolbarFragment
import java.io.File

class ImagePickerLauncher {
    /**
     * Receives the final image file; FindCachedImage also calls it with a file it finds in the
     * cache.
     */
    var callback: ((File) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * This assignment compiles only because WebFragmentCallback is usable as a (File) -> Unit.
     */
    fun setCallback(listener: WebFragmentCallback) {
        this.callback = listener
    }

    /** The crop step of a request made with enableCrop (the cropper library's screen); null without one. */
    var crop: androidx.activity.result.ActivityResultLauncher<com.canhub.cropper.CropImageContractOptions>? = null

    var activeRequest: PermissionCallback? = null
    var permissions: FaceDetectorAction? = null

    fun createForWebFragment(fragment: WebFragment): ImageRequest {
        return createRequest(fragment, enableCrop = true)
    }

    fun createRequest(fragment: BaseToolbarFragment, enableCrop: Boolean): ImageRequest {
        val context = fragment.requireContext()
        // The name is the current time in milliseconds, and it is also given to
        // CameraResultCallback so the camera output can be found by name later.
        val fileName = "${System.currentTimeMillis()}.jpg"
        // mkdirs creates tmpImages when it is missing, so the camera has a directory to write
        // into, and does nothing harmful when it already exists.
        val tmp = File(context.cacheDir, "/tmpImages/").apply { mkdirs() }
        val cameraOutput = File(tmp, fileName)
        // The authority must match a FileProvider declared for this package, and the file must lie
        // in a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        val cameraUri = FileProvider.getUriForFile(context, "${context.packageName}.provider", cameraOutput)

        val takePicture = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this, fragment, context, fileName))
        if (enableCrop) crop = fragment.registerForActivityResult(com.canhub.cropper.CropImageContract(), camera.CropResultCallback(this, context))
        val pickRequest = ImageRequest(this, context, enableCrop, takePicture, cameraUri)
        val launchGallery = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(pickRequest, 5))

        val pickImage = ResultCallbacks(this, context, launchGallery, 3)
        val requestPermission = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(26, pickImage, this))
        val permissionAction = HomeCallbackHandler(this, context, requestPermission, 5)
        return ImageRequest(permissionAction, enableCrop, this, takePicture, cameraUri)
    }

    companion object {
        val lazyTempDir = lazy(LazyProvider(7))
    }
}
