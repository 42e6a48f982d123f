/*
 * Reads an id and query pair from saved state into LiveData. On construction it collects the
 * search use case's results for that query into resultState.
 */
package jalvitro.mobile.ui.bottomsheet.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.screen.base.BaseViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import paging.Pager

import usecase.SearchHospitalUseCase

import adapter.DiffAdapter

class SearchBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val searchHospitalUseCase : SearchHospitalUseCase
) : BaseViewModel() {
    /**
     * Falls back to -1 when no pair is stored.
     */
    val itemId = MutableLiveData(savedStateHandle.get<Pair<Long, String>>("bottom_sheet_item")?.first ?: -1L)
    /**
     * Falls back to an empty string, so queryText starts non-null.
     */
    val queryText = MutableLiveData(savedStateHandle.get<Pair<Long, String>>("bottom_sheet_item")?.second ?: "")

    val resultState = MutableLiveData<Any?>()

    val adapter = DiffAdapter(HashDiffItemCallback())

    val pager = Pager()

    init {
        // Because queryText is never null here, a search always starts once, even for an empty
        // query. Later changes to queryText start no new search.
        queryText.value?.let { query ->
            viewModelScope.launch {
                // collectLatest stops handling an older emission when a newer one arrives. The
                // collection is cancelled along with viewModelScope.
                searchHospitalUseCase(query).collectLatest {
                    resultState.value = it
                }
            }
        }
    }
}
