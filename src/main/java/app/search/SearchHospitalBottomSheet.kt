/*
 * A bottom sheet for searching hospitals. It is bound to SearchHospitalViewModel: typed text goes
 * to the model through a watcher, and the model's results populate the list. It closes on two
 * signals. The first is any selectionEvent value, which for a pick first reports the chosen
 * hospital to listener. The second is any emission on searchEvents. Its peek height is set to the
 * configured peek size minus the system status bar height.
 */
package app.search

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.adapters.WatcherAdapter
import app.binding.adapters.bindViewState as bind
import app.support.IndexedRunnable
import app.ui.binding.BottomDialogSearchHospitalBinding
import app.ui.layout.BottomSheetBindingFragment
import dagger.hilt.android.AndroidEntryPoint
import jalvitro.mobile.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchHospitalBottomSheet : app.ui.layout.HiltBottomSheetBindingFragment<ViewDataBinding>(R.layout.bottom_dialog_search_hospital) {
    val viewModel: SearchHospitalViewModel by viewModels()

    /** Told the picked hospital (its HospitalTemplate) before the sheet closes; set by the sheet's opener. */
    var listener: app.calendar2.SheetResultListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Peek height without the status bar
        val peekSize = getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_size).let {
            val context = requireContext()
            // getIdentifier returns 0 when the dimen is not found, and the check below then
            // subtracts nothing.
            val statusBarId = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            val statusBarHeight =
                if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else 0
            it - statusBarHeight
        }
        setPeekHeight(
            peekSize
        )

        (binding as BottomDialogSearchHospitalBinding).run {
            setViewModel(this@SearchHospitalBottomSheet.viewModel)
            itemList.bind(this@SearchHospitalBottomSheet.viewModel.searchResults)
            searchInput.addTextChangedListener(WatcherAdapter(this@SearchHospitalBottomSheet, 1))
            // The runnable is posted to run 100ms after view setup, once the input is attached and
            // laid out.
            searchInput.postDelayed(IndexedRunnable(this, 6), 100L)
        }
        // Any selectionEvent value dismisses the sheet.
        // One observer (a ThrottledLiveData hands each value to one only): a pick first hands the selected hospital to the listener.
        viewModel.selectionEvent.observe(viewLifecycleOwner) { if (it == HospitalTemplateType.SELECT) listener?.onResult(viewModel.selectedHospital.value); dismiss() }

        // Collection runs only while the view is at least STARTED. Each emission closes the sheet,
        // whatever value it carries.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchEvents.collectLatest { dismiss() }
            }
        }
    }
}
