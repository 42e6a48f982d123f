/*
 * Emits true on clearSearchEvents from the ViewModel's coroutine scope.
 */
package countryselect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ClearSearchEmitter(viewModel: CountryBottomSheetViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.clearSearchEvents.emit(true)
    }
}
