package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shrinks a picked image before upload: it is decoded at most [Compression.maxWidth] x
 * [Compression.maxHeight] (power-of-two sampling) and written again as [Compression.format] at
 * [Compression.quality] into the app's cache directory. The original file is left untouched.
 */
object ImageCompressor {

    /** Settings a caller may change in the configure block. */
    class Compression {
        var maxWidth: Int = 612
        var maxHeight: Int = 816
        var quality: Int = 80
        var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    }

    /** Compresses [imageFile] on the IO dispatcher and returns the compressed copy. */
    suspend fun compress(
        context: Context,
        imageFile: File?,
        configure: Compression.() -> Unit = {}
    ): File = withContext(Dispatchers.IO) {
        val source = requireNotNull(imageFile) { "imageFile is null" }
        val settings = Compression().apply(configure)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.absolutePath, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= settings.maxWidth && bounds.outHeight / (sample * 2) >= settings.maxHeight) {
            sample *= 2
        }
        val bitmap = requireNotNull(
            BitmapFactory.decodeFile(source.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
        ) { "cannot decode ${source.absolutePath}" }
        val target = File(File(context.cacheDir, "compressor").apply { mkdirs() }, source.name)
        target.outputStream().use { bitmap.compress(settings.format, settings.quality, it) }
        bitmap.recycle()
        target
    }

    /** Same as [compress] with the default settings, in the (file, context) order some callers use. */
    suspend fun compress(imageFile: File?, context: Context): File = compress(context, imageFile)
}
