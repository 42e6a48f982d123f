package countryselect

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import kotlinx.coroutines.launch

internal fun SelectionUpdater(
    viewModel: CountryBottomSheetViewModel,
    country: CountryBottomsheetUiModel
) {
    viewModel.viewModelScope.launch {
        val updatedList = viewModel.countryListState
            .currentList()
            .map { country2 -> country2.withItem(country2.item.copy(isSelected = country == country2.item)) }
        viewModel.countryListState
            .submitList(updatedList, null)
        // With no replay, this event is dropped if nothing is collecting.
        viewModel.events
            .emit(true)
    }
}
