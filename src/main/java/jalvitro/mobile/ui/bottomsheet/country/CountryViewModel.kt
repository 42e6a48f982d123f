/*
 * Holds the CountryModel preselected in saved state, a nullable item list, a diff-based adapter,
 * and flows for events, loading state and actions. Events and actions are MutableSharedFlows with
 * no replay, so anything emitted while nothing collects is lost.
 */
package jalvitro.mobile.ui.bottomsheet.country

import androidx.lifecycle.SavedStateHandle

import jalvitro.mobile.domain.model.CountryModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.diff.DiffListAdapter as DiffAdapter

class CountryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Null when saved state has nothing under this key.
     */
    val selectedItem = savedStateHandle.get<CountryModel>("bottom_sheet_item")
    var items: List<CountryModel>? = null

    sealed interface Event {
        object CloseBottomSheet : Event
        object FailCountryApi : Event
    }
    val adapter = DiffAdapter(HashDiffItemCallback<CountryModel>())

    private val _events = MutableSharedFlow<Event>()
    val events get() = _events

    private val _loading = MutableStateFlow(false)
    /**
     * Read-only view of the loading flag, which starts false.
     */
    val loading = _loading.asStateFlow()

    sealed interface Action {
        data class AddCountryTop(val item: CountryModel) : Action
    }

    private val _actions = MutableSharedFlow<Action>()
    val actions get() = _actions

}
