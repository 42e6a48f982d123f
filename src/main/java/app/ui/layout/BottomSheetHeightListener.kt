/*
 * Fixes a bottom sheet's height and pins it in the expanded state when the dialog is shown. onShow
 * sets the sheet view's height and locks its behavior. It then computes the usable screen height,
 * with a different method before and after API 30. expandedOffset is set to that height minus the
 * sheet height, so the sheet's top sits exactly that far from the top of the usable screen. Must
 * be registered on a BottomSheetDialog before it is shown.
 */
package app.ui.layout

import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import attribution.TermsDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetHeightListener(
    private val height: Int,
    private val fragment: TermsDialogFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws ClassCastException if the listener is set on any other kind of dialog.
        val dialog = di as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
        // If the sheet container is not found, onShow does nothing.
        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams
            layoutParams.height = height
            sheet.layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(sheet)
            with(behavior) {
                isFitToContents = false
                // Not hideable and skipCollapsed together keep the sheet from being dragged away
                // or collapsed.
                isHideable = false
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                val activity = fragment.requireActivity()
                // Screen height without the system bars
                val availableHeight =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and above, the window bounds lose the top and bottom
                        // system-bar insets, counted even while the bars are hidden.
                        activity.windowManager.currentWindowMetrics.let {
                            val insetsIgnoringVisibility =
                                it.windowInsets
                                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                            it.bounds.height() -
                                insetsIgnoringVisibility.top -
                                insetsIgnoringVisibility.bottom
                        }
                    } else {
                        // On older APIs, only the top inset is removed from the display height;
                        // the root insets are null before the decor view is attached, and then 0
                        // is used.
                        activity.window.decorView.let {
                            DisplayMetrics().let { displayMetrics ->
                                activity.windowManager.defaultDisplay
                                    .getMetrics(displayMetrics)
                                displayMetrics.heightPixels -
                                    (ViewCompat.getRootWindowInsets(it)
                                        ?.getInsets(WindowInsetsCompat.Type.systemBars())
                                        ?.top ?: 0)
                            }
                        }
                    }
                // Example: 2000 px available with a 1200 px sheet gives an offset of 800 px from
                // the top.
                expandedOffset = availableHeight - height
            }
        }
    }
}
