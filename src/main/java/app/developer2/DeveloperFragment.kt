/*
 * Bottom sheet for choosing a developer token: the user either types one and presses the action
 * button or taps a listed cell, and either way the string goes to the parent fragment's
 * DeveloperMenuViewModel through setSelectedToken.
 */
package app.developer2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.ButtonFormBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import app.developer.DeveloperMenuViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeveloperFragment :
    app.ui.layout.HiltBottomSheetBindingFragment<ButtonFormBinding>(R.layout.bottom_dialog_change_token) {
    // Scoped to the parent fragment instead of this bottom sheet
    val sharedViewModel by viewModels<DeveloperMenuViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Scoped to this sheet, so its list and tap events last only as long as the sheet does.
     */
    private val developerViewModel by viewModels<DeveloperViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = developerViewModel
            actionButton.setOnClickListener {
                sharedViewModel.setSelectedToken(inputField.text.toString())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, so taps emitted outside that
            // window are not received here.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                developerViewModel.tokenStream.collect { cell ->
                    sharedViewModel.setSelectedToken(cell.description)
                }
            }
        }
    }
}
