/*
 * Fills a diff adapter with the chip list passed in through the saved state and exposes the sheet
 * title as a state flow that defaults to an empty string. The adapter gets an empty list first and
 * then the passed chips.
 */
package jalvitro.mobile.ui.bottomsheet.chip

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import diff.SelectableGroupEqualityItemCallback
import diff.submitItems
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.diff.DiffListAdapter

@HiltViewModel
class ChipBottomSheetViewModel @Inject constructor(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val adapter = DiffListAdapter(SelectableGroupEqualityItemCallback())

    val titleState = savedStateHandle.getStateFlow("bottom_sheet_title", "")

    private val _chipEvents = MutableSharedFlow<FilterTagCell>()

    val itemsFlow = _chipEvents.asSharedFlow()

    init {
        val chipList = emptyList<FilterTagCell>()

        adapter.submitItems(chipList, null)

        // A missing list leaves the adapter empty. Each chip is copied with its onClick pointed at
        // this view model rather than changed in place.
        val chips = savedStateHandle.get<List<FilterTagCell>>("bottom_sheet_list") ?: emptyList()

        adapter.submitItems(chips.map { item ->
            item.copy(onClick = this::onClickItem)
        }, null)
    }

    private fun onClickItem(model: FilterTagCell) {

    }

}
