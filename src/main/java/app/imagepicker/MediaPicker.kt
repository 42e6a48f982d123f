/*
 * Registers activity-result launchers on a fragment and bundles them into a MediaPickerDispatcher.
 * The launchers cover single visual-media picking, multi-picking capped at 2 to 5 items, a content
 * picker and a legacy multi-permission request. Picker results go through pickerResultCallback
 * with a PickerResultHandler that receives this picker and the number 0 or 1. The listener fields
 * should be set before results arrive. Companion helpers gate gallery access by Android version,
 * turn a result Uri into a File, and report whether storage access is available.
 */
package app.imagepicker

import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.compat.PermissionCompat
import app.core.FilePathUtils
import jalvitro.mobile.photoeditor.PhotoEditViewModel
import app.gallery.MultiPickContract
import app.ui.BaseToolbarFragment
import app.receipt.upload.WebFragmentCallback
import app.receipt.upload.WebFragmentTask
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsLogger
import jalvitro.mobile.domain.constants.Permissions
import java.io.File
import kotlin.jvm.internal.Ref

class MediaPicker {

    var resultListener: WebFragmentTask? = null
    var primaryListener: ((Any?) -> Unit)? = null
    var secondaryListener: WebFragmentCallback? = null

    /**
     * Call this while the fragment can still register, during field init, onAttach or onCreate.
     * registerForActivityResult throws IllegalStateException once the fragment is created.
     */
    fun createLaunchers(fragment: BaseToolbarFragment): MediaPickerDispatcher {

        val permissionResultListener =
            fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia(), pickerResultCallback(PickerResultHandler(this, fragment, 0)))

        // One multi-select contract and launcher per maximum selection count (2 to 5).
        val albumSizeLimit = 5
        // Keys 2, 3, 4 and 5 give four contracts, each with maxItems equal to its constructor
        // size.
        val albumPhotoContracts = (2..albumSizeLimit).associateWith {
            size ->
            MultiPickContract(size).apply { maxItems = size }
        }
        // The launchers keep the same keys, so a lookup by 3 yields the launcher capped at three
        // selections; keys 1 or 6 have no entry. Every launcher here passes 1 to its handler,
        // while the single pickers pass 0.
        val albumPhotoResultListeners = albumPhotoContracts.mapValues {
            entry ->
            fragment.registerForActivityResult(entry.value, pickerResultCallback(PickerResultHandler(this, fragment, 1)))
        }

        // The content picker used without storage permission ("image/*"); its image goes to
        // primaryListener like the photo picker's.
        val captureImageResultListener =
            fragment.registerForActivityResult(ActivityResultContracts.GetContent(), pickerResultCallback(PickerResultHandler(this, fragment, 0)))

        // Holds the action to run after the legacy permissions are granted.
        // requestGalleryPermission fills it, and the dispatcher shares the same reference.
        val permissionRequester = Ref.ObjectRef<(() -> Unit)?>()

        val settingsResultListener =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

        val legacyPermissionResultListener =
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                permissionsGranted ->
                    val isAllPermissionsGranted = permissionsGranted.all { it.value }
                    if (isAllPermissionsGranted) {
                        permissionRequester.element?.invoke()
                    }
                }

        return MediaPickerDispatcher(
            this,
            fragment,
            permissionResultListener,
            captureImageResultListener,
            permissionRequester,
            legacyPermissionResultListener,
            albumPhotoContracts,
            albumPhotoResultListeners
        )
    }

    @JvmName("setSecondaryListenerNonNull")
    fun setSecondaryListener(listener: WebFragmentCallback) {
        secondaryListener = listener
    }

    @JvmName("setResultListenerNonNull")
    fun setResultListener(listener: WebFragmentTask) {
        resultListener = listener
    }

    @JvmName("setPrimaryListenerNonNull")
    fun setPrimaryListener(listener: WebFragmentCallback) {
        primaryListener = listener
    }

    companion object {

        // Below Android 13 the gallery permissions are requested first; newer versions proceed directly.
        fun requestGalleryPermission(
            permissionReq: Ref.ObjectRef<(() -> Unit)?>,
            ths: MediaPicker,
            legacyLauncher: ActivityResultLauncher<Array<String>>,
            onGranted: () -> Unit
        ) {
            // The action is stored before launching so the permission callback in createLaunchers
            // can run it later.
            permissionReq.element = { onGranted() }
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    // Here onGranted does not run now; it runs from the launcher callback only if
                    // every permission is granted.
                    legacyLauncher.launch(Permissions.GALLERY_PERMISSIONS.toTypedArray())
                }
                else -> {
                    onGranted.invoke()
                }
            }
        }

        fun resolveFile(fragment: BaseToolbarFragment, uri: Uri?): File? {
            // Any failure from getPath or from File(path), such as a null path, is reported to
            // Crashlytics and yields null.
            return try {
                val path = FilePathUtils.getPath(fragment.requireContext(), uri)
                File(path)
            } catch (e: Exception) {
                try {
                    CrashlyticsLogger.getInstance().recordException(e)
                } catch (e: IllegalStateException) { }
                null
            }
        }

        fun hasStoragePermission(fragment: BaseToolbarFragment): Boolean {
            // On API 33 as judged by isApi33, the result is true with no check. Otherwise, a
            // non-null result from either PermissionCompat lookup counts as access.
            return fragment.requireContext().let { 
                    sharedCtx ->
                    when {
                        PermissionCompat.isApi33() -> true
                        PermissionCompat.readPermission(sharedCtx) != null -> true
                        PermissionCompat.mediaPermission(sharedCtx) != null -> true
                        else -> false
                    }
                }
        }

        val lazyValue: Lazy<Any> = lazy { PhotoEditViewModel::clearPaymentMethods }
    }
}
