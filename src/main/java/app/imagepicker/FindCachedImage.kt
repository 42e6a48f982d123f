/*
 * Looks for a file named fileName in cacheDir/tmpImages and passes it to the picker's callback; if
 * none is found, nothing happens.
 */
package app.imagepicker

import android.content.Context
import java.io.File

class FindCachedImage(
    private val context: Context,
    private val fileName: String,
    private val picker: ImagePickerLauncher
) {

    fun find() {
        val tmp = File(context.cacheDir, "/tmpImages/")
        val file = tmp.listFiles()?.firstOrNull { it.name == fileName }

        if (file != null) {
            picker.callback?.invoke(file)
        }
    }
}
