/*
 * Picks storage and camera permission sets by Android version.
 */
package jalvitro.mobile.domain.constants

import android.Manifest
import android.os.Build

object Permissions {
    enum class PermissionType {
        Write,
        Camera,
    }

    /**
     * API 33 and up asks only for reading media images; older releases need both external storage
     * permissions.
     */
    val READ_IMAGES_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    val GALLERY_PERMISSIONS = READ_IMAGES_PERMISSIONS
    /**
     * An array, unlike the two lists above.
     */
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
