/*
 * Shows a dialog that the user can't dismiss, built from a radio-group layout bound to
 * LanguageSelectionViewModel. onCreateView inflates the binding and gives it the view model.
 * onViewCreated runs afterwards and sends the button's clicks to a ClickDispatcher.
 */
package app.language

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.binding.RadioGroupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageDialogFragment : app.ui.HiltDialogFragment() {
    val viewModel: LanguageSelectionViewModel by viewModels()
    private lateinit var binding: RadioGroupBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the dialog don't dismiss it.
        setCancelable(false)
        binding.button.setOnClickListener {
            app.binding.adapters.ClickDispatcher(this, 5).onClick(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because onViewCreated runs after this method and
        // reads it.
        binding = RadioGroupBinding.inflate(inflater, container, false).apply {
            viewModel = this@LanguageDialogFragment.viewModel
        }
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }
}
