/*
 * Routes photo picker results to MediaPicker's listeners by mode. Mode 1 expects a list of Uris:
 * an empty list calls resultListener, and otherwise the resolved files go to secondaryListener.
 * Any other mode expects a single nullable Uri: null calls resultListener, and a resolved File
 * goes to primaryListener.
 */
package app.imagepicker

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.ui.BaseToolbarFragment
import java.io.File

class PickerResultHandler(
    private val picker: MediaPicker,
    private val fragment: BaseToolbarFragment,
    private val mode: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (mode) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = result as List<Uri>
                if (uris.isEmpty()) {
                    picker.resultListener?.invoke()
                } else {
                    val files = ArrayList<File>()
                    uris.forEach { uri ->
                        val file = MediaPicker.resolveFile(fragment, uri)
                        // Uris that resolveFile cannot turn into a file are skipped, so the list
                        // passed on can be shorter than the selection, or even empty.
                        if (file != null) files.add(file)
                    }
                    picker.secondaryListener?.invoke(files.toMutableList())
                }
            }

            else -> {
                val uri = result as Uri?
                if (uri == null) {
                    picker.resultListener?.invoke()
                } else {
                    val file = MediaPicker.resolveFile(fragment, uri)
                    // If resolution fails, no listener is called, not even resultListener.
                    if (file != null) picker.primaryListener?.invoke(file)
                }
            }
        }
    }
}
