/*
 * Handles a click in one of several dialogs and picks the action by mode, casting target to the
 * type that action needs. Modes 0 and 3 turn the clicked index into a choice. Modes 1 and 2
 * forward the click to static handlers. Any other mode reads the first EditText in the dialog and
 * saves its text as the web front endpoint, then confirms this with a one-button dialog.
 */
package app.crop

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.devtools.ActionDispatcher
import app.dialog.showOneButtonDialog
import app.selection.SelectionOption
import app.support.StringUtils
import com.canhub.cropper.CropImageActivity
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment
import lifecycle.ContentFragment

class DialogClickListener(
    private val target: Any,
    private val mode: Int,
) : DialogInterface.OnClickListener {

    // MARK: Methods

    override fun onClick(di: DialogInterface?, i: Int) {
        val b1 = target
        // target must match the cast for its mode; otherwise the click throws ClassCastException.
        when (mode) {
            0 -> {
                val requestCode = CropImageActivity.h
                (b1 as ActionDispatcher).invoke(
                    if (i == 0) {
                        CropSourceType.CAMERA
                    } else {
                        CropSourceType.GALLERY
                    }
                )
            }
            1 -> {
                DeviceAuthDialog.p(b1 as DeviceAuthDialog, di, i)
            }
            2 -> {
                LoginButton.LoginClickListener.a(b1 as LoginManager, di, i)
            }
            3 -> {
                val fragment = b1 as ContentFragment
                // Indices outside the entries fall back to NotSelected; with three entries, for
                // example, i = 3 or the button id -1 gives NotSelected.
                fragment.viewModel.selectedState.value =
                    if (i in 0..SelectionOption.entries.toTypedArray().size - 1) {
                        SelectionOption.entries[i]
                    } else {
                        SelectionOption.NotSelected
                    }
            }
            else -> {
                val defaultIndex = DeveloperModeFragment.DEFAULT_INDEX
                // If di is not an AlertDialog or holds no EditText, text falls back to an empty
                // string, which is still saved below.
                val et: EditText? = findEditText((di as? AlertDialog)?.window?.decorView)
                val text = et?.text?.toString() ?: ""

                val fragment = b1 as DeveloperModeFragment
                fragment.navigator.webviewUrlConfiguration.setFrontEndpoint(text)
                // The confirmation goes through the same navigator whose configuration was just
                // changed.
                showOneButtonDialog(
                    navigator = fragment.navigator,
                    message = StringUtils.concatThree("WEB: ", text, " 로 변경 되었습니다.\n앱을 재실행 또는 테스트페이지에서 변경전까지 유지 됩니다."),
                )
            }
        }
    }

    /**
     * Searches depth-first in pre-order and returns the first EditText it meets; null for a null
     * view or a tree without one.
     */
    private fun findEditText(view: View?): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) {
            for (k in 0 until view.childCount) {
                findEditText(view.getChildAt(k))?.let { return it }
            }
        }
        return null
    }
}
