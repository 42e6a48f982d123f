/*
 * Base bottom-sheet fragment that inflates a data-binding layout as its content and applies the
 * app's bottom-sheet theme. Its helpers configure the dialog's BottomSheetBehavior. They change
 * nothing while the dialog is missing or is not a BottomSheetDialog, so subclasses call them once
 * the dialog exists.
 */
package app.ui.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jalvitro.mobile.R

abstract class BottomSheetBindingFragment<B : ViewDataBinding>(
    @LayoutRes private val layoutId: Int,
) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate puts it in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is not attached to container because the dialog adds the root itself; the
        // fragment becomes the binding's lifecycle owner.
        binding =
            DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
                .apply { lifecycleOwner = this@BottomSheetBindingFragment }

        return binding.root
    }

    fun expandSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Fitting to contents makes the expanded height follow the content height.
            isFitToContents = true
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }

    /**
     * First step of a sheet's onViewCreated (the dialog exists by then): opens it fully expanded,
     * as other sheets do by calling [expandSheet] at the same point.
     */
    fun initBottomSheet() = expandSheet()

    fun setPeekHeight(height: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Turning off fit-to-contents lets the sheet open at full expansion while peekHeight
            // sets its collapsed height.
            isFitToContents = false
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            peekHeight = height
        }
    }

    fun applyPeekHeightWithStatusBar() {
        val peekHeight: Int = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)
        val statusBarHeightId =
            requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (statusBarHeightId > 0) {
                requireContext().resources.getDimensionPixelSize(statusBarHeightId)
            } else {
                0
            }

        // Example: a 300 px peek height plus a 24 px status bar gives 324 px.
        val totalPeekHeight = peekHeight + statusBarHeight
        setPeekHeight(totalPeekHeight)
    }
}
