/*
 * Holds the state of the hospital search sheet. The starting hospital id and keyword come from the
 * saved-state entry "bottom_sheet_item", and the stored keyword is searched once at creation.
 * search updates canSearch, runs the use case, and turns each hospital into a card. Each card
 * carries a kind-0 SearchActionHandler, so picking it writes the keyword, id and selectedHospital
 * and fires selectionEvent.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.ui.AppViewModel
import app.usecase.HospitalSearcher as HospitalSearchUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.domain.model.network.search.Hospital
import jalvitro.mobile.domain.model.template.HospitalTemplate
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.search.SearchAutoCompleteKeywordCard
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchHospitalViewModel @Inject constructor(savedStateHandle: SavedStateHandle,
                              private val searchHospitalUseCase: HospitalSearchUseCase
) : AppViewModel() {

    val selectedHospitalId: MutableLiveData<Long>
    val keyword: MutableLiveData<String>

    init {
        // Without the saved pair, the id starts at -1 and the keyword starts blank.
        val hospitalParam = savedStateHandle.get<Pair<Long, String>>("bottom_sheet_item") ?: Pair(-1L, "")
        selectedHospitalId = MutableLiveData(hospitalParam.first)
        keyword = MutableLiveData(hospitalParam.second)
    }

    val selectedHospital = MutableLiveData<HospitalTemplate>()

    val searchResults = DiffListManager(
        HashDiffItemCallback<Any>()
    )

    private val _canSearch = MutableStateFlow(false)
    val canSearch = _canSearch.asStateFlow()

    val searchEvents = MutableSharedFlow<Boolean>()

    val selectionEvent = ThrottledLiveData<HospitalTemplateType>()

    /**
     * This block must stay below the declarations of searchResults and _canSearch, because Kotlin
     * runs initialisers in order and search uses both.
     */
    init {
        keyword.value?.let {
            search(it)
        }
    }

    fun search(query: String) {
        viewModelScope.launch {
            // canSearch trims the query but the emptiness check below does not. For "  ",
            // canSearch becomes false while the search still runs.
            _canSearch.update { query.trim().isNotEmpty() }
            if (query.isEmpty()) {
                searchResults.submitList(null, null)
                return@launch
            }

            // Only the success path updates the list, so a failed request leaves the previous
            // results showing. A null body or payload submits a null list.
            searchHospitalUseCase.execute(Hospital.RQ(query)).onSuccess { body -> val rs = body as Hospital.RS?
                val cards = rs?.payload?.hospitals?.map {
                    SearchAutoCompleteKeywordCard(
                        query,
                        it.name,
                        it.id,
                        SearchActionHandler(this@SearchHospitalViewModel, it, 0)
                    )
                }
                searchResults.submitList(cards, null)
            }
        }
    }
}
