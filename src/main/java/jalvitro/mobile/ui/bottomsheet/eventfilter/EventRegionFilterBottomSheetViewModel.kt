/*
 * Drives a region filter sheet. It snapshots which regions were selected in the passed list, loads
 * the full place list, and re-marks that list against the snapshot. Taps go through onClick. After
 * each list change, updateApplyEnabled recomputes applyEnabledState by comparing the current
 * selected ids with the snapshot. Each change replaces regionListLiveData with a new list.
 */
package jalvitro.mobile.ui.bottomsheet.eventfilter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.domain.model.my.InterestContentModel
import jalvitro.mobile.domain.model.my.copy
import jalvitro.mobile.ui.screen.base.BaseViewModel
import helper.CalendarSelectionHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.ResourceManager
import usecase.GetMyInterestsUseCase

@HiltViewModel
class EventRegionFilterBottomSheetViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val myInterestingUseCase: GetMyInterestsUseCase,
    private val resourceManager: ResourceManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val closeLiveData = MutableLiveData<Unit>()

    val selectionHelper = CalendarSelectionHelper()

    val regionListLiveData = savedStateHandle.getLiveData<List<InterestContentModel>>("bottom_sheet_list")

    /**
     * Snapshot of the selected items, taken once in init; null when no list was passed.
     */
    private var initialSelection: List<InterestContentModel>? = null
    val applyEnabledState = MutableStateFlow(false)

    private val _selectionEvent = MutableSharedFlow<List<InterestContentModel>>()
    val selectionFlow = _selectionEvent.asSharedFlow()

    init {
        // Must be taken before the coroutine overwrites regionListLiveData; after that the passed
        // selection would be lost.
        initialSelection = regionListLiveData.value?.filter { item -> item.isSelect.value }
        viewModelScope.launch {
            val data = myInterestingUseCase.get(InterestContentModel.InterestType.PLACE)

            val selectedItems = initialSelection
            // Example: the passed list has ids 1 and 3 selected, and loaded regions 1, 2 and 3
            // come back with 1 and 3 selected and 2 not.
            regionListLiveData.value = applySelection(data, selectedItems)
            updateApplyEnabled()
        }
    }

    // Marks each region that also appears in selectedItems and tags it as a place.
    private fun applySelection(
        regions: List<InterestContentModel>,
        selectedItems: List<InterestContentModel>?
    ): List<InterestContentModel> = regions.map { item ->
        val selected = selectedItems?.firstOrNull { it.id == item.id }
        item.copy(
            isSelect = selected != null && item.id == selected.id,
            interestType = InterestContentModel.InterestType.PLACE
        )
    }

    fun onClick(interestContentModel: InterestContentModel) {
        val currentList = regionListLiveData.value?.map { item ->
            when {
                // Branches are checked in order. If any item lists the tapped id among its
                // properties, that item is cleared, even when its own id also matches.
                item.properties?.any { it.id == interestContentModel.id } == true -> {
                    item.copy(isSelect = false)
                }

                item.id == interestContentModel.id -> {
                    // Toggles from the tapped model's state, not the list item's, so a stale model
                    // can set the wrong value.
                    item.copy(isSelect = !interestContentModel.isSelect.value)
                }

                else -> {
                    item.copy()
                }
            }
        } ?: return

        regionListLiveData.value = currentList
        updateApplyEnabled()
    }

    // True when the initial selection is not an empty list and the selected ids equal the initial ids.
    private fun updateApplyEnabled() {
        // Ids are compared as sets, so order and duplicates don't count. Example: with a snapshot
        // of {1,3}, tapping 2 gives {1,2,3}, which differs, so the flag turns false. Tapping 2
        // again restores {1,3} and the flag becomes true. A null snapshot passes the first check,
        // but then only a null current list matches.
        applyEnabledState.update {
            initialSelection?.isEmpty() != true &&
                regionListLiveData.value?.filter { item -> item.isSelect.value }?.map { item -> item.id }?.toHashSet() == initialSelection?.map { item -> item.id }?.toHashSet()
        }

    }

}
