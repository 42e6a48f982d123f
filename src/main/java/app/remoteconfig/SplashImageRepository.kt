package app.remoteconfig

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.net.URL

/**
 * Keeps the splash images from the initialization payload in the app's files folder, one folder
 * per image type ("/introForeground/", "/introBackground/"). The splash screen shows the first
 * file of each folder, so a folder holds only the latest image.
 */
class SplashImageRepository(private val context: Context) {

    /**
     * Downloads [imageUrl] into the [imageType] folder, named after [imageLabel] and the url's
     * last path segment. An image already stored under that name is kept without downloading;
     * after a new download the folder's other files are removed. A failed download leaves the
     * folder as it was.
     */
    suspend fun download(imageUrl: String, imageLabel: String, imageType: String) = withContext(Dispatchers.IO) {
        val dir = File(context.filesDir, imageType)
        val target = File(dir, "${imageLabel}_${imageUrl.substringAfterLast('/').substringBefore('?')}")
        if (target.exists()) return@withContext
        try {
            dir.mkdirs()
            val partial = File(context.cacheDir, target.name + ".part")
            URL(imageUrl).openStream().use { input ->
                partial.outputStream().use { output -> input.copyTo(output) }
            }
            dir.listFiles()?.forEach { it.delete() }
            partial.renameTo(target)
        } catch (e: Exception) {
            Timber.w(e, "splash image download failed: %s", imageUrl)
        }
    }
}
