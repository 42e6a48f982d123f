package app.photoeditor

import android.content.Context
import android.graphics.Bitmap
import app.editor.cells.PhotoEditModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Returns the file for an image: the edited bitmap written as JPEG to the cache,
 * or the original file when the image is not being edited.
 */
object PhotoEditImageSaver {
    /** The job LaunchItemLoads starts per page: [prepareCropSource] for that page. */
    operator fun invoke(edited: PhotoEditModel?, imageIndex: Int, context: Context): suspend kotlinx.coroutines.CoroutineScope.() -> File? =
        { prepareCropSource(edited, imageIndex, context) }

    fun prepareCropSource(
        edited: PhotoEditModel?,
        imageIndex: Int,
        context: Context,
    ): File? {
        // A null model has no source file, so the caller gets null.
        if (edited == null) return null
        val bmp = edited.updateBitmap
        // A model that is editing but has no bitmap falls back to the original file.
        return if (edited.isEditing && bmp != null) {
            // One file per imageIndex, so saving the same index again overwrites the earlier JPEG.
            val outputFile = File(File(context.cacheDir, "/tmpImages/"), "editImage$imageIndex.jpg")
            // A write failure returns null instead of throwing; use closes the stream either way.
            try {
                outputFile.parentFile?.mkdirs()
                FileOutputStream(outputFile).use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                outputFile
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        } else {
            // A URI with no path gives null.
            File(edited.originUri.path ?: return null)
        }
    }
}
