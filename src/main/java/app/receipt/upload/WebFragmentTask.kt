/*
 * Runs one fragment action chosen by kind, as a no-argument function returning Any so that the
 * width case can return a value. The actions cancel a pending file callback, request notification
 * permission or open notification settings, post the NONE push type, navigate from a TV page's
 * title, go back or close, report the screen width and trigger the activity's back press. Any
 * unlisted kind goes back or closes, like kind 4. AlertResultCallback runs an instance as its
 * fallback.
 */
package app.receipt.upload

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.navigation.fragment.findNavController
import app.ui.binding.FilterChipsBinding
import jalvitro.mobile.domain.model.enums.JSInterfacePushType
import jalvitro.mobile.ui.screen.webview.WebFragment

class WebFragmentTask(
    private val fragment: WebFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> {
            // The stored callback is answered with null before the field is cleared, so it is
            // answered once and not reused.
            fragment.filePathCallback?.onReceiveValue(null)
            fragment.filePathCallback = null
            Unit
        }
        1 -> {
            // From Android 13 (TIRAMISU), POST_NOTIFICATIONS is a runtime permission. If a
            // rationale should be shown, the app's notification settings open; otherwise the
            // permission is requested through filePickerLauncher. Older versions always go to the
            // settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    fragment.cameraLauncher.launch(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName),
                    )
                } else {
                    fragment.filePickerLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                fragment.cameraLauncher.launch(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName),
                )
            }
        }
        2 -> fragment.navigator.postPushType(JSInterfacePushType.NONE)
        3 -> {
            // A null URL becomes empty and never matches. The block runs only when the URL
            // contains "/tvs": it then navigates to a fixed destination id and logs
            // TV_TitleTextClick.
            val url = (fragment.binding as FilterChipsBinding).webView.url.orEmpty()
            // Title clicks only navigate on TV pages
            listOf("/tvs")
                .firstOrNull { url.contains("/tvs") }
                ?.let {
                    val controller = fragment.findNavController()
                    val attributionToolManager = fragment.navigator.attributionToolManager
                    controller.navigate(2131361970, null, null)
                    attributionToolManager.logEvent("TV_TitleTextClick")
                }
            Unit
        }
        4 -> fragment.goBackOrClose()
        // Returns the display width in pixels; the other kinds return Unit or whatever their call
        // returns.
        5 -> fragment.resources.displayMetrics.widthPixels
        6 -> {
            // A fragment with no activity does nothing here.
            fragment.activity?.onBackPressed()
            Unit
        }
        else -> fragment.goBackOrClose()
    }
}
