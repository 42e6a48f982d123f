/*
 * Shows the terms as a bottom sheet bound to TermsViewModel through data binding. The button
 * dismisses the sheet, and a tap on the label asks the view model to open the terms page. The
 * sheet's height is adjusted when the dialog is shown.
 */
package attribution

import jalvitro.mobile.R
import app.databinding.DialogTermsBinding
import app.ui.layout.BottomSheetBindingFragment
import app.ui.layout.BottomSheetHeightListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsDialogFragment : BottomSheetBindingFragment<DialogTermsBinding>(layoutId = R.layout.dialog_terms) {
    val viewModel: TermsViewModel by viewModels()

    /** The sheet's view model is built by the activity's Hilt factory (the sheet has no component of its own). */
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet can't be closed by the back button or an outside tap, so the button is the way
        // out.
        this.isCancelable = false

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.button.setOnClickListener { dismiss() }
        // termsUrl is read at tap time, so the tap uses whatever address has loaded by then.
        binding.label.setOnClickListener { viewModel.openUrl(viewModel.termsUrl) }
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.margin_large)
        dialog?.setOnShowListener(BottomSheetHeightListener(bottomPadding, this))
    }
}
