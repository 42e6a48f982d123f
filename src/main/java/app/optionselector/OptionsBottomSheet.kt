/*
 * Bottom sheet that lists sales product options and reacts to its view model's events. It binds
 * the options view model to the layout, then collects two flows while the view is at least
 * started. Click events carry the chosen options to the review view model shared with the parent
 * fragment. Category events carry load error messages. Both paths end by dismissing the sheet.
 */
package app.optionselector

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.CardListButtonBinding
import app.ui.layout.BottomSheetBindingFragment as BaseBottomSheet
import jalvitro.mobile.ui.bottomsheet.options.SalesProductOptionsLayoutManager
import kotlinx.coroutines.launch
import jalvitro.mobile.ui.screen.review.receipt.LanleVexViewModel

class OptionsBottomSheet : BaseBottomSheet<CardListButtonBinding>(0) {

    /**
     * Shares the parent fragment's LanleVexViewModel; requireParentFragment throws if this
     * sheet has no parent fragment.
     */
    val reviewViewModel: LanleVexViewModel by viewModels(ownerProducer = { requireParentFragment() })
    val optionsViewModel: OptionSelectorViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandSheet()

        binding.viewModel = optionsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.mboundView2.layoutManager = SalesProductOptionsLayoutManager(requireContext())

        val viewModel = optionsViewModel
        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts when
        // it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.clickEvents.collect(EventCollector(this@OptionsBottomSheet, 0))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Kind 1 makes EventCollector treat each value as error text.
                viewModel.categoryEvents.collect(EventCollector(this@OptionsBottomSheet, 1))
            }
        }
    }
}
