/*
 * Loads the user's interesting places once, keeps them as regionModels and tracks which chips of
 * the bottom sheet list are selected. Chip clicks rewrite bottomSheetList through the companion
 * helpers. After a successful load or a click, syncSelection recomputes allSelectedState, which is
 * true when the selected chips cover exactly the loaded regions. messageFlow feeds the fragment's
 * messages collector.
 */
package regionfilter

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.status.FilterChipListener
import app.ui.AppViewModel
import app.usecase.MyInterestingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import jalvitro.mobile.domain.model.network.my.Interesting
import jalvitro.mobile.domain.model.template.CodeTemplate
import jalvitro.mobile.domain.model.ui.event.RegionFilterModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RegionFilterViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val myInterestingUseCase: MyInterestingUseCase,
    val resourceManager: LocalizedStringResolver,
    savedStateHandle: SavedStateHandle
) : AppViewModel(), FilterChipListener {
    val uiEvents = MutableLiveData<UiEvent>()
    val events = ThrottledLiveData<UiEvent>()
    var regionModels: List<RegionFilterModel>? = null
    /**
     * Backed by SavedStateHandle under this key, so the list is restored with the saved state; its
     * value is null unless that state holds one.
     */
    val bottomSheetList = savedStateHandle.getLiveData<List<RegionFilterModel>?>("bottom_sheet_list")
    val allSelectedState = MutableStateFlow(false)
    /**
     * The extra buffer lets up to 7 messages be emitted without suspending while a collector is
     * busy.
     */
    val messageFlow = MutableSharedFlow<String>(extraBufferCapacity = 7)
    val messages = messageFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            myInterestingUseCase.fetchMyInteresting().also {
                // The cast assumes the success value is Interesting.MyRS; every loaded place
                // starts selected.
                it.onSuccess { response ->
                    val models = (response as Interesting.MyRS).payload.places.map { place ->
                        RegionFilterModel(
                            id = place.id,
                            name = CodeTemplate(place.id, place.type, place.name),
                            isSelect = true,
                            properties = emptyList(),
                        )
                    }

                    regionModels = models
                    syncSelection()
                }
                // On failure regionModels becomes empty rather than null, which makes
                // syncSelection report false and sends ToggleRegionSetting to the address dialog.
                if (it.exceptionOrNull() != null) {
                    regionModels = emptyList()
                }
            }
        }
    }

    // True only when the selected bottom sheet regions match the loaded regions exactly
    private fun syncSelection() {
        // Example: loaded ids {1,2} with selected chips {2,1} give true; selected {1} gives false;
        // an empty region list always gives false.
        allSelectedState.update {
            regionModels?.isEmpty() != true && bottomSheetList.value?.filter { i -> i.isSelect }
                ?.map { it.id }?.toSet() == regionModels?.map { it.id }?.toSet()
        }
    }

    override fun onClickChip(item: Parcelable) {
        val selectedItem = item as RegionFilterModel

        // A null list stays null. Each chip is rebuilt. A clicked chip without properties goes to
        // selectRegionOrProperty. An unselected clicked chip with properties deselects the chips
        // listed among its properties and passes the rest on. A selected clicked chip with
        // properties only toggles itself.
        bottomSheetList.value = bottomSheetList.value?.map { bottomSheetModel ->
            when {
                selectedItem.properties.isNullOrEmpty() -> selectRegionOrProperty(selectedItem, bottomSheetModel)
                // Sub-regions of a newly selected region are deselected
                !selectedItem.isSelect -> if (selectedItem.properties.orEmpty().firstOrNull { prop -> prop.id == bottomSheetModel.id } != null) bottomSheetModel.copy(
                    isSelect = false
                ) else selectRegionOrProperty(
                    selectedItem,
                    bottomSheetModel
                )
                else -> toggleRegion(selectedItem, bottomSheetModel)
            }
        }
        syncSelection()
    }

    companion object {
        /**
         * Returns list1 with isSelect true exactly for ids also found in list2; order and other
         * fields follow list1, and a null or empty list2 deselects all.
         */
        fun mergeSelections(list1: List<RegionFilterModel>, list2: List<RegionFilterModel>?): List<RegionFilterModel> {
            return list1.map { model1 ->
                val alreadySelect = list2?.find { it.id == model1.id }

                if (alreadySelect != null && model1.id == alreadySelect.id) {
                    model1.copy(isSelect = true)
                } else {
                    model1.copy(isSelect = false)
                }
            }
        }

        /**
         * The matching chip takes the inverse of the clicked item's flag, not its own; all others
         * are copied unchanged. Example: clicking id 4 while its isSelect is false sets chip 4 to
         * true.
         */
        private fun toggleRegion(selectedRegionModel: RegionFilterModel, model: RegionFilterModel) = if (model.id == selectedRegionModel.id) model.copy(isSelect = !selectedRegionModel.isSelect) else model.copy()
        /**
         * A chip whose properties include the clicked id is deselected whether the click selects
         * or clears; any other chip falls through to toggleRegion.
         */
        private fun selectRegionOrProperty(selectedRegionModel: RegionFilterModel, model: RegionFilterModel) = if (model.properties.orEmpty().find { it.id == selectedRegionModel.id } != null) model.copy(isSelect = false) else toggleRegion(selectedRegionModel, model)
    }
}
