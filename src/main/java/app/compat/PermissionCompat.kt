package app.compat

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Storage permission checks of the image picker. Each check returns the permission's name when it
 * is granted and null when it is not, so callers test for non-null.
 */
object PermissionCompat {

    /** Android 13 (TIRAMISU) or newer, where picking images needs no storage permission. */
    fun isApi33(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** READ_EXTERNAL_STORAGE when granted, else null. */
    fun readPermission(context: Context): String? =
        granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /** READ_MEDIA_IMAGES when granted, else null. */
    fun mediaPermission(context: Context): String? =
        granted(context, Manifest.permission.READ_MEDIA_IMAGES)

    private fun granted(context: Context, permission: String): String? =
        permission.takeIf {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
