// Stand-in for the device's front camera behind the face detector screen. CameraX itself runs (the
// ProcessCameraProvider starts with its Camera2 implementation), but the test host has no camera
// device to bind, so this camera hands the app a picture instead: while bound, each frame of its
// preview is that picture (an ImageProxy the screen's analyzer gets on [executor]), and a capture
// writes it as a JPEG file into the cache's "/tmpImages/" folder, as the image picker does.
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.ExecutorService

class CameraPreviewManager(
    val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val cameraSelector: CameraSelector,
    private val analyzer: ImageAnalysis.Analyzer,
    private val executor: ExecutorService,
) {
    /** Receives the saved photo, or the failure, of each [capture]. */
    var onCaptured: ((File) -> Unit)? = null
    var onCaptureFailed: ((Exception) -> Unit)? = null

    private val main = Handler(Looper.getMainLooper())
    private var bound = false

    fun start() {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({ bindCamera(future.get()) }, androidx.core.content.ContextCompat.getMainExecutor(context))
    }

    /** Opens the camera for [lifecycleOwner]: frames of [picture] go to the analyzer until it is destroyed. */
    @Suppress("UNUSED_PARAMETER")
    fun bindCamera(provider: ProcessCameraProvider) {
        if (bound) return
        bound = true
        nextFrame()
    }

    private fun nextFrame() {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            bound = false
            return
        }
        executor.execute { analyzer.analyze(Frame(picture)) }
        main.postDelayed(::nextFrame, FRAME_MILLIS)
    }

    /** Takes the picture into a new file of the cache's "/tmpImages/" folder. */
    fun capture() {
        try {
            val dir = File(context.cacheDir, "/tmpImages/").apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}.jpg")
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            main.post { onCaptured?.invoke(file) }
        } catch (e: Exception) {
            main.post { onCaptureFailed?.invoke(e) }
        }
    }

    /** One preview frame: the picture, upright, as CameraX hands frames to an analyzer. */
    private class Frame(private val bitmap: Bitmap) : ImageProxy {
        private var crop = Rect(0, 0, bitmap.width, bitmap.height)
        override fun close() = Unit
        override fun getCropRect(): Rect = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, bitmap.width, bitmap.height) }
        override fun getFormat(): Int = android.graphics.ImageFormat.FLEX_RGBA_8888
        override fun getHeight(): Int = bitmap.height
        override fun getWidth(): Int = bitmap.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage(): Image? = null
        override fun toBitmap(): Bitmap = bitmap
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = System.nanoTime()
            override fun getRotationDegrees(): Int = 0
            override fun getSensorToBufferTransformMatrix(): Matrix = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
    }

    companion object {
        private const val FRAME_MILLIS = 200L

        /** What the camera sees: a face-coloured oval on grey, 480x640; a test may hand it another picture. */
        @JvmStatic
        var picture: Bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            canvas.drawColor(Color.GRAY)
            canvas.drawOval(90f, 100f, 390f, 540f, Paint().apply { color = Color.rgb(224, 182, 150) })
        }
    }
}
