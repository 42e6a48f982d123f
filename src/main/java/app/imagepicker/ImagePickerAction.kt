package app.imagepicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher

/**
 * Positive button of the picker's permission dialog (ResultCallbacks): kind 0 opens this app's
 * details screen in the system settings through [launcher], so the photo permission can be granted.
 */
class ImagePickerAction(
    private val launcher: ActivityResultLauncher<*>,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", context.packageName, null)
                (launcher as ActivityResultLauncher<Intent>).launch(intent)
            }
        }
    }
}
