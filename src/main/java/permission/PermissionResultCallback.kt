package permission

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import jalvitro.mobile.ui.MainActivity

/**
 * Turns the answer to the location permission request into a [PermissionState] for [onResult]:
 * SUCCESS_PERMISSION when any requested permission was granted, DENIED_PERMISSION when refused but
 * the user can still be asked, DENIED_PERMISSION_SELECT_NEVER after "never ask again".
 */
class PermissionResultCallback(
    private val onResult: (PermissionState) -> Unit,
    private val activity: MainActivity
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val state = when {
            result.values.any { it } -> PermissionState.SUCCESS_PERMISSION
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ->
                PermissionState.DENIED_PERMISSION
            else -> PermissionState.DENIED_PERMISSION_SELECT_NEVER
        }
        onResult(state)
    }
}
