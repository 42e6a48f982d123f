/*
 * Marks the clicked country as selected in the current list. It resubmits that list, then emits on
 * events.
 */
package countryselect

import androidx.lifecycle.viewModelScope
import app.ui.cells.CountryCell
import jalvitro.mobile.domain.model.ui.members.CountryBottomsheetUiModel
import kotlinx.coroutines.launch

internal fun SelectionUpdater(
    viewModel: CountryBottomSheetViewModel,
    country: CountryBottomsheetUiModel
) {
    viewModel.viewModelScope.launch {
        val updatedList = viewModel.countryListState
            .currentList().map { it as CountryCell }
            .map { country2 -> CountryCell.withItem(country2, country2.item.copy(isSelect = country == country2.item)) }
        viewModel.countryListState
            .submitList(updatedList, null)
        viewModel.events
            .emit(true)
    }
}
