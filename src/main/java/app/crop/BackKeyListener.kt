/*
 * Passes the back key from a dialog on to CropImageActivity.onBackPressed and marks every key as
 * handled.
 */
package app.crop

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity

class BackKeyListener(
    private val activity: CropImageActivity
) : DialogInterface.OnKeyListener {

    // MARK: Methods

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of back acts, so one press calls onBackPressed once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            activity.onBackPressed()
        }
        // True for every key, so the dialog runs none of its own key handling.
        return true
    }
}
