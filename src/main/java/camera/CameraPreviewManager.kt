package camera

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * The face detector screen's camera: binds a preview on [previewView], frame analysis by
 * [analyzer] on [executor], and photo capture, all on [cameraSelector], to [lifecycleOwner].
 * [start] runs once the camera permission is granted (FaceDetectorAction START_CAMERA);
 * [capture] takes the photo when the capture button is pressed (DispatchCollector kind 27).
 */
class CameraPreviewManager(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val cameraSelector: CameraSelector,
    private val analyzer: ImageAnalysis.Analyzer,
    private val executor: ExecutorService,
) {
    private val imageCapture = ImageCapture.Builder().build()

    /** Receives the saved photo, or the failure, of each [capture]. */
    var onCaptured: ((File) -> Unit)? = null
    var onCaptureFailed: ((Exception) -> Unit)? = null

    fun start() {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({ bindCamera(future.get()) }, ContextCompat.getMainExecutor(context))
    }

    /** Binds preview, analysis and capture, replacing whatever the provider had bound. */
    fun bindCamera(provider: ProcessCameraProvider) {
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also { it.setAnalyzer(executor, analyzer) }
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, analysis, imageCapture)
    }

    /** Saves a photo into the cache's "/tmpImages/" folder (as the image picker does). */
    fun capture() {
        val dir = File(context.cacheDir, "/tmpImages/").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                onCaptured?.invoke(file)
            }

            override fun onError(exception: ImageCaptureException) {
                onCaptureFailed?.invoke(exception)
            }
        })
    }
}
