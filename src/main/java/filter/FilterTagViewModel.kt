package filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.diff.DiffListAdapter
import app.receipt.upload.FilterActionHandler
import app.ui.AppViewModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem

/**
 * View model of the event-hospital filter sheet (FilterSheetBinding, HospitalFilterBottomSheet):
 * [itemList] holds the filter groups handed over under "bottom_sheet_list"; a code cell click
 * toggles it there (FilterActionHandler kind 2, this being hospitalfilter.ListOwner), and the apply
 * card posts the current groups on [events].
 */
class FilterTagViewModel(savedStateHandle: SavedStateHandle) : AppViewModel() {
    val itemList = DiffListAdapter(HashDiffItemCallback<EventHospitalFilterBottomSheetItem>())

    /** The current selection as the binding's apply click reads it. */
    @JvmField
    val selectedTags = SelectedTags()

    @JvmField
    val events = MutableLiveData<FilterTagEvent>()

    init {
        // Each group forwards its chip clicks to the toggle; with no list handed over, the sheet is empty.
        savedStateHandle.get<List<EventHospitalFilterBottomSheetItem>>("bottom_sheet_list")?.let { items ->
            val toggle = FilterActionHandler(this, 2)
            items.forEach { item -> item.onClick = toggle }
            itemList.submitList(items, null)
        }
    }

    inner class SelectedTags {
        /** The groups as they are now (their cells carry the checked state). */
        fun snapshot(): List<EventHospitalFilterBottomSheetItem> = itemList.currentList()
    }
}
