/*
 * Shows the region filter as a bottom sheet bound to RegionFilterViewModel. Once the view exists,
 * the binding gets the view model, its uiEvents go to FilterActionHandler, its throttled events go
 * to RegionFilterEventObserver, and its messages are collected only while the view is at least
 * STARTED. The opener passes a RegionFilterApplyCallback in through setPendingCallback before the
 * sheet is shown.
 */
package regionfilter

import jalvitro.mobile.R
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.list2.TermsActionCollector
import app.receipt.upload.FilterActionHandler
import app.ui.binding.ChipGroupCardBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import regionfilter.RegionFilterEventObserver as UiEventHandler

@AndroidEntryPoint
class RegionFilterFragment : app.ui.layout.HiltBottomSheetBindingFragment<ChipGroupCardBinding>(R.layout.bottom_dialog_event_region_filter) {

    private val viewModel: RegionFilterViewModel by viewModels()

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomSheet()
        binding.filter = viewModel

        // Each event gets a new handler; observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            FilterActionHandler(this@RegionFilterFragment, 3)(event)
        }

        viewModel.events.observe(viewLifecycleOwner, UiEventHandler())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on
            // return, so messages emitted while stopped are not delivered here.
            this@RegionFilterFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messages.collect(TermsActionCollector(this@RegionFilterFragment, 5))
            }
        }
    }

    /** Told the applied regions when the sheet's apply is clicked (FilterActionHandler kind 3). */
    var pendingCallback: RegionFilterApplyCallback? = null
        /**
         * The JvmName keeps the generated setter from clashing with setPendingCallback, which has
         * the same JVM signature.
         */
        @JvmName("assignPendingCallback") set

    /** Set by the sheet's opener before show (SearchStateCollector). */
    fun setPendingCallback(callback: RegionFilterApplyCallback?) {
        pendingCallback = callback
    }

    /** The content binding; requires onCreateView to have run. */
    fun requireContentBinding(): ChipGroupCardBinding = binding
}
