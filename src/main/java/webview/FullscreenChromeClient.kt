/*
 * Connects WebView chrome callbacks to the hosting screen: page progress drives the fragment's
 * loading indicator, file chooser requests hand the callback to the fragment, and JavaScript
 * alerts, confirms and permission requests become AlertDialogs. onShowCustomView wraps the page's
 * fullscreen view in a FullscreenContainer attached to the window's decor view, switches to sensor
 * landscape and tells the listener to enable fullscreen; onHideCustomView undoes each step and
 * switches back to sensor portrait. customView, customViewContainer and customViewCallback are the
 * state shared by these two calls and read by SystemUiListener, so a show must come before its
 * matching hide.
 */
package webview

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat as ColorResolver
import jalvitro.mobile.R
import jalvitro.mobile.ui.screen.webview.WebFragment
import webchrome.ChromeClientListener

class FullscreenChromeClient(
    val activity: FragmentActivity,
    val webviewChromeClientListener: ChromeClientListener
) : WebChromeClient() {
    /**
     * Set together in onShowCustomView and cleared in onHideCustomView; a non-null customView
     * means fullscreen is showing.
     */
    var customViewContainer: FullscreenContainer? = null
    var customView: View? = null
    var customViewCallback: CustomViewCallback? = null

    // System UI visibility flags applied to the fullscreen container
    val systemUiFlags = -2147479802

    /**
     * One instance serves both addView calls: the content inside the container, and the container
     * inside the decor view.
     */
    val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The listener's data must be a WebFragment, or this cast throws on every progress update.
        val viewModel = webviewChromeClientListener.data as WebFragment
        viewModel.navigator.progress.value = newProgress
        // For example, 100 hides the loading indicator, while 0 or 99 shows it.
        if (newProgress == 100) viewModel.navigator.hideLoading()
        else viewModel.navigator.showLoading()
        super.onProgressChanged(view, newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val fragment = webviewChromeClientListener.data as WebFragment
        fragment.filePathCallback = filePathCallback
        fragment.startPickingFiles(1)
        // Returning true means the fragment now owns filePathCallback and must invoke it after
        // picking.
        return true
    }

    override fun onHideCustomView() {
        // A hide with no custom view showing does nothing.
        if (customView == null) return

        activity.window.run {
            val view: FrameLayout = decorView as FrameLayout
            // 전체 화면을 없애는 코드
            view.removeView(customViewContainer)
        }
        customViewContainer = null
        customView = null
        // The non-null assertion holds because the callback is stored together with customView in
        // onShowCustomView.
        customViewCallback!!.onCustomViewHidden()
        webviewChromeClientListener.enableFullscreen(false)
        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    override fun onShowCustomView(v: View?, c: CustomViewCallback?) {
        // A second show while one is already up is rejected by telling its callback the view is
        // hidden at once.
        if (customView != null) {
            c!!.onCustomViewHidden()
            return
        }

        activity.window.run {
            val view = decorView as FrameLayout
            val container = FullscreenContainer(activity)
            container.setBackgroundColor(
                ColorResolver.getColor(activity, android.R.color.white)
            )

            customViewContainer = container
            container.addView(v, layoutParams)
            view.addView(customViewContainer, layoutParams)

            // Hides system bars on the container; SystemUiListener and the click listener below
            // restore these flags when they change.
            customViewContainer?.systemUiVisibility = systemUiFlags
            customViewContainer?.setPadding(0, 0, 0, 0)
            customViewContainer?.setOnSystemUiVisibilityChangeListener(
                SystemUiListener(this@FullscreenChromeClient)
            )

            customView = v
            customViewCallback = c

            // Tapping the content puts the flags back after the system bars reappear.
            v?.setOnClickListener {
                customViewContainer?.systemUiVisibility = systemUiFlags
            }
        }
        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        webviewChromeClientListener.enableFullscreen(true)
        super.onShowCustomView(v, c)
    }

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        // When the activity is finishing, the result is cancelled so the page is not left waiting;
        // true tells WebView the dialog was handled.
        if (activity.isFinishing) {
            result?.cancel()
            return true
        } else {
            // Alert gets only a confirm button, so it can only confirm.
            showJsDialog(activity, message ?: "", result, false)
            return true
        }
    }

    override fun onJsConfirm(
        view: WebView?, url: String?, message: String?, result: JsResult?
    ): Boolean {
        if (activity.isFinishing) {
            result?.cancel()
            return true
        } else {
            showJsDialog(activity, message ?: "", result, true)
            return true
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) =
        activity.runOnUiThread(Runnable {
            if (activity.isFinishing) {
                request.deny()
                return@Runnable
            }
            AlertDialog.Builder(activity).run {
                setCancelable(false)
                setMessage("${request.origin}\n${request.resources.joinToString("\n")}")
                // Confirm grants every requested resource at once.
                setPositiveButton(R.string.dialog_button_confirm) { _, _ -> request.grant(request.resources) }
                setNegativeButton(R.string.dialog_button_cancel) { _, _ -> request.deny() }
                create().show()
            }
        })

    companion object {
        @JvmStatic
        fun showJsDialog(activity: Activity, message: String, result: JsResult?, cancelable: Boolean) {
            AlertDialog.Builder(activity).run {
                // Not cancelable, so the JsResult is settled only by pressing a button.
                setCancelable(false)
                setMessage(message)
                setPositiveButton(R.string.dialog_button_confirm) { _, _ -> result?.confirm() }
                if (cancelable) {
                    setNegativeButton(R.string.dialog_button_cancel) { _, _ -> result?.cancel() }
                }
                create().show()
            }
        }
    }
}
