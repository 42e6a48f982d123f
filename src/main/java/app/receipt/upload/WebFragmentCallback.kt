/*
 * Routes one result from the web screen to one of several actions, chosen by the type fixed at
 * construction: a back press, a single file, a list of files, shared text, or a fallback upload.
 * File results go to the fragment's pending file chooser callback when it holds one; that callback
 * is answered and then cleared. With no callback held, files take the fragment's own upload path
 * instead.
 */
package app.receipt.upload
import app.logging.Logger2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.actions.BackPressHandler
import jalvitro.mobile.ui.screen.webview.WebFragment
import java.io.File

/**
 * The argument must match the type its branch casts to (View, File, List of File or String). A
 * mismatch throws ClassCastException.
 */
class WebFragmentCallback(private val webFragment: WebFragment, private val callbackType: Int) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        val webFragment = this.webFragment
        val i = this.callbackType
        when (i) {
            0 -> {
                val view = t as View
                BackPressHandler(webFragment, 19).handleOnBackPressed()
            }
            1 -> {
                val file = t as File
                // With no chooser waiting, the file goes to the navigator's upload instead of back
                // to the page.
                if (webFragment.filePathCallback == null) {
                    webFragment.navigator.uploadFile(file)
                } else {
                    val uri = Uri.fromFile(file)
                    val uriArr = arrayOf(uri)
                    val filePathCallback = webFragment.filePathCallback
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(uriArr)
                    }
                    // Cleared after answering, so a later file takes the upload path rather than a
                    // spent callback.
                    webFragment.filePathCallback = null
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = t as List<File>
                if (webFragment.filePathCallback == null) {
                    LoadConfigCoroutine(webFragment, list).run()
                } else {
                    // Each file becomes a file Uri in list order. An empty list answers the
                    // chooser with an empty array.
                    val arrayList = ArrayList<Uri>(list.size)
                    for (file2 in list) {
                        val uri2 = Uri.fromFile(file2)
                        arrayList.add(uri2)
                    }
                    val array = arrayList.toTypedArray()
                    val filePathCallback2 = webFragment.filePathCallback
                    if (filePathCallback2 != null) {
                        filePathCallback2.onReceiveValue(array)
                    }
                    webFragment.filePathCallback = null
                }
            }
            3 -> {
                val str = t as String
                Logger2.d(*arrayOfNulls<Any>(0))
                val activityRequireContext = webFragment.requireContext()
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.putExtra("android.intent.extra.TEXT", str)
                intent.setType("text/plain")
                activityRequireContext.startActivity(Intent.createChooser(intent, null))
            }
            else -> {
                val file2 = t as File
                webFragment.navigator.uploadFile(file2)
            }
        }
    }
}
