package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SearchHospitalViewModel.emitSearchEnabled() {
    // With no replay, an emission while nothing collects is dropped.
    viewModelScope.launch { searchEvents.emit(true) }
}
