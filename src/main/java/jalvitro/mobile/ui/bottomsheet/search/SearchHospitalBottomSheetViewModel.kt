/*
 * Holds state for a hospital search sheet seeded from the saved pair under bottom_sheet_item, an
 * id and a query that default to (-1, "") when absent. Construction starts a HospitalSearchTask
 * with that query in viewModelScope; loading flag, results, events and adapter rows are kept in
 * separate holders.
 */
package jalvitro.mobile.ui.bottomsheet.search

import usecase.SearchHospitalUseCase
import Hc.CalendarSelectionHelper
import app.coroutines.CoroutineLauncher
import flow.ReadOnlyStateFlow
import flow.StateFlowFactory
import app.diff.DiffListAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import gb.HospitalSearchTask
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.screen.base.BaseViewModel

class SearchHospitalBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    val searchHospitalUseCase: SearchHospitalUseCase
) : BaseViewModel() {

    val _loadingState = StateFlowFactory.createMutableStateFlow(false)

    val item: Pair<Long, String> =
        savedStateHandle.get<Pair<Long, String>>("bottom_sheet_item") ?: Pair(-1L, "")

    val _idState = MutableLiveData(item.first)
    val _queryState = MutableLiveData(item.second)
    val resultState = MutableLiveData<Any?>()

    val calendarSelectionHelper = CalendarSelectionHelper()
    val adapter = DiffListAdapter<Any>(HashDiffItemCallback())
    val loadingState = ReadOnlyStateFlow(_loadingState)
    val searchEventFlow = StateFlowFactory.createMutableSharedFlow<Any>(0, 0, 7)

    init {
        // The query LiveData starts from a non-null String, so this block runs on every
        // construction, including with the empty default query.
        _queryState.value?.let { query ->
            CoroutineLauncher.launch(viewModelScope, null, 0, HospitalSearchTask(this, query, null), 3)
        }
    }
}
