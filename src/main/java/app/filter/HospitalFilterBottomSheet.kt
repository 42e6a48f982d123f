package app.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.receipt.upload.FilterActionHandler
import app.ui.binding.FilterSheetBinding
import app.ui.layout.BottomSheetBindingFragment
import app.ui.layout.ItemClickListener
import app.viewstate.ViewStateBinder
import filter.FilterTagViewModel
import jalvitro.mobile.R

/**
 * The search screen's event-hospital filter sheet (SearchStateCollector SHOW_HOSPITAL_FILTER_SHEET):
 * shows the filter groups handed over as "bottom_sheet_list"; on apply the groups go to [listener]
 * and the sheet closes (FilterActionHandler kind 1).
 */
class HospitalFilterBottomSheet : BottomSheetBindingFragment<FilterSheetBinding>(
    R.layout.bottom_dialog_event_hospital_filter
) {
    private val viewModel: FilterTagViewModel by viewModels()

    /** Set by the sheet's opener before show; told the applied filter groups. */
    var listener: ItemClickListener? = null

    /** The receiver of the sheet's result, as FilterActionHandler kind 1 reads it. */
    val callback: ItemClickListener? get() = listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandSheet()
        binding.setViewModel(viewModel)
        // The list's adapter is set up by the binding's first pass; run it now so the groups can attach.
        binding.executePendingBindings()
        ViewStateBinder.bindAdapter(binding.tagList, viewModel.itemList)

        // Bound to the view lifecycle, so results stop reaching the handler once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            FilterActionHandler(this@HospitalFilterBottomSheet, 1)(event)
        }
    }
}
