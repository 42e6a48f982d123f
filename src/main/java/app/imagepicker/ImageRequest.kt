package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import java.io.File

/** The request WebFragment holds (cameraCaptureBuilder) and invokes to take a picture. */
typealias CameraCaptureBuilder = ImageRequest

/** The request WriteReviewFragment holds (mediaPicker). */
typealias ImagePickerRequest = ImageRequest

/**
 * One image request made by [ImagePickerLauncher.createRequest]: invoking it takes a picture with
 * the camera app into [cameraUri] (through the camera-permission check of [permissionAction] when
 * one is given); a picked gallery image is handed on with [deliver]. Results reach
 * [ImagePickerLauncher.callback] as a file in the cache's "/tmpImages/" folder.
 */
class ImageRequest private constructor(
    private val launcher: ImagePickerLauncher,
    private val context: Context?,
    private val permissionAction: ((Any?) -> Unit)?,
    val enableCrop: Boolean,
    private val takePicture: ActivityResultLauncher<Intent>,
    val cameraUri: Uri,
) : () -> Unit {

    /** The gallery side of a request: [context] is used to copy the picked image into the cache. */
    constructor(
        launcher: ImagePickerLauncher,
        context: Context,
        enableCrop: Boolean,
        takePicture: ActivityResultLauncher<Intent>,
        cameraUri: Uri,
    ) : this(launcher, context, null, enableCrop, takePicture, cameraUri)

    /** The request handed to the screen: the camera starts only after [permissionAction] allows it. */
    constructor(
        permissionAction: (Any?) -> Unit,
        enableCrop: Boolean,
        launcher: ImagePickerLauncher,
        takePicture: ActivityResultLauncher<Intent>,
        cameraUri: Uri,
    ) : this(launcher, null, permissionAction, enableCrop, takePicture, cameraUri)

    /** Opens the camera app, which writes the picture to [cameraUri]. */
    fun launchCamera() {
        takePicture.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri))
    }

    override fun invoke() {
        val action: () -> Unit = { launchCamera() }
        if (permissionAction != null) permissionAction.invoke(action) else action()
    }

    /**
     * Copies the picked image [uri] into the cache's "/tmpImages/" folder and hands the file to the
     * launcher's callback; an image that can't be read counts as cancelled.
     */
    fun deliver(uri: Uri) {
        val context = context ?: return
        val tmp = File(context.cacheDir, "/tmpImages/").apply { mkdirs() }
        val file = File(tmp, "${System.currentTimeMillis()}.jpg")
        val copied = runCatching {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } != null
        }.getOrDefault(false)
        if (copied) launcher.callback?.invoke(file) else launcher.onCancel?.invoke()
    }
}
