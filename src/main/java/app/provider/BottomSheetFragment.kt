package app.provider

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.ui.binding.IconTextBinding
import app.ui.layout.BottomSheetBindingFragment
import app.ui.layout.ItemClickListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class BottomSheetFragment : BottomSheetBindingFragment<IconTextBinding>(2131558456) {

    private val viewModel: BottomSheetViewModel by viewModels()

    /**
     * Receiver of the sheet's option pick, set by the opener (ViewActionHandler's cancel sheet).
     * No evidence beyond ViewActionHandler of when the sheet calls it.
     */
    var optionListener: ItemClickListener? = null

    /** The binding reads the view model's state flows (title, image) for the view's lifetime. */
    private fun setupBinding() {
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBinding()
        binding.setItem(viewModel)

        // 동적 최대 높이 설정 (Arguments: bottom_sheet_expanded_top_offset)
        val expandedTopMargin = arguments?.getInt("bottom_sheet_expanded_top_offset")?.takeIf { it != 0 }
        if (expandedTopMargin != null) {
            // The argument holds a dimension resource id, not pixels, so it is resolved through
            // resources.
            val displayHeight = resources.displayMetrics.heightPixels
            val marginPx = resources.getDimensionPixelSize(expandedTopMargin)
            val statusBarHeight = run {
                // Looks up the platform status bar height by name; when the resource is absent, 0
                // is used and only the margin is subtracted.
                val resId = requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resId > 0) requireContext().resources.getDimensionPixelSize(resId) else 0
            }
            // Example: 2400 px display, 96 px margin, 72 px status bar gives a 2232 px maximum
            // height.
            val maxHeight = displayHeight - marginPx - statusBarHeight

            (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)?.behavior?.let { behavior ->
                behavior.maxHeight = maxHeight
            }
        }

        // STARTED 상태 동안 뷰모델 상태 수집
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { }
            }
        }
    }
}
