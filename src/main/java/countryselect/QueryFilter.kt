/*
 * Rebuilds the visible list for a search query.
 */
package countryselect

import androidx.lifecycle.viewModelScope
import app.ui.cells.CountryCell
import java.util.Locale
import kotlinx.coroutines.launch

internal fun QueryFilter(viewModel: CountryBottomSheetViewModel, query: String) {
    viewModel.viewModelScope.launch {
        val countries = viewModel.loadCountries()
            .let { countryList ->
                if (query.length == 0) countryList else countryList.filter { country ->
                    country.item.displayName.lowercase(Locale.ROOT)
                        .contains(query.lowercase(Locale.ROOT))
                }.map { country -> CountryCell.withItem(country, country.item.copy(query = query)) }
            }
        viewModel.countryListState
            .submitList(countries, null)
    }
}
