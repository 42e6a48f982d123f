/*
 * Runs one search from start to finish. It hides the keyboard and shows loading, then builds
 * request filters from the query. It fetches combined results through SearchResultFetcher and
 * merges them into the view model's UI state. Finally it rebuilds the event filter sheet items if
 * their count changed. All of this state lives in the shared SearchViewModel, which this class
 * writes directly.
 */
package app.search2

import app.search2.SearchEventType as EventPayload
import app.search2.pagerstate.copy
import app.sorting.SortComparator
import jalvitro.mobile.R
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterCodeCell
import java.time.LocalDateTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import app.logging.Logger2 as Logger

/**
 * Coordinates a full search flow (UI state, data fetch, filters, logging).
 */
class SearchLoader(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val keyword: String?,
    private val tab: SearchCategory?,
) {
    suspend fun load() {
        // A null or empty keyword stores an empty default place code; any other keyword, such as
        // "abc", is stored as it is.
        viewModel._uiState.update { it.copy(defaultPlaceCode = if (keyword.isNullOrEmpty()) "" else keyword) }
        Logger.log()
        viewModel.showLoading()
        viewModel.emitAction(EventPayload.HIDEKEYBOARD, null)

        // The returned object holds separate event, hospital, TV and review request filters, and
        // each one is passed to the fetcher below.
        val filters = viewModel.buildRequestFilter(query)

        // The fetch suspends here, so the UI state update below only sees a finished result.
        val searchResultData = coroutineScope {
            SearchResultFetcher(
                viewModel = viewModel,
                query = query,
                eventFilter = filters.eventFilter,
                hospitalFilter = filters.hospitalFilter,
                tvFilter = filters.tvFilter,
                reviewFilter = filters.reviewFilter,
            ).fetch()
        }

        // Unfocuses the search field and combines the previous result data with the new one
        // through its plus operator.
        viewModel._uiState.update {
            it.copy(
                isFocused = false,
                queryKeyword = query,
                searchResultData = it.searchResultData + searchResultData
            )
        }

        // Rebuild the filter sheet items when the number of available filters has changed.
        searchResultData.eventFilter?.let { eventSearchFilter ->
            val eventFilterCount = eventSearchFilter.troubles.orEmpty().size + eventSearchFilter.hospitalAdditionProperties.orEmpty().sumOf { it.properties.orEmpty().size }
            // Counts every filter cell now in the sheet. For example, 3 troubles plus property
            // lists of 2 and 4 give 9 above, so a sheet holding 9 cells skips the rebuild.
            val eventFilterItemsCount = viewModel.selectedHospitals.flatMap { it.filters }.size
            if (eventFilterItemsCount != eventFilterCount) {
                // When hospitalAdditionProperties is null the list holds only the disease item.
                viewModel.selectedHospitals = eventSearchFilter.hospitalAdditionProperties.orEmpty()
                    .sortedWith(SortComparator(20)).map { m ->
                        EventHospitalFilterBottomSheetItem(
                            name = with (viewModel.resourceManager) {
                                // The label is looked up as a string resource named after the
                                // lowercased filter code. getIdentifier returns 0 when no such
                                // resource exists, and getString(0) then throws.
                                with (appContext) {
                                    try {
                                        resources.getIdentifier("event_filter_${m.name?.code?.lowercase()}", "string", packageName)
                                            .let { resId -> getLocalizedContext().getString(resId) }
                                    } catch (e: Exception) {
                                        // Any lookup failure yields null, so the name falls back
                                        // to the name's value, or to "-" when that is missing too.
                                        null
                                    }
                                }
                            } ?: (m.name?.value ?: "-"),
                            filters = m.properties.orEmpty().map { FilterCodeCell(it) },
                            type = m.name
                        )
                    }?.plus(listOf(EventHospitalFilterBottomSheetItem(
                    name = R.string.home_disease.run { viewModel.resourceManager.getString(this) },
                    filters = (listOf(
                        eventSearchFilter.troubles, eventSearchFilter.troubleBodyParts
                    ).flatMap { it.orEmpty() }).map { FilterCodeCell(it) },
                    type = Constants.TROUBLE_CODE_TEMPLATE
                ))) ?: emptyList()
            }
        }

        // Opens the tooltip and starts at the given tab's position, or at 0 when no tab was given.
        viewModel.tooltipState.update { it.copy(tooltipOpen = true, initialTabPosition = (tab?.ordinal ?: 0)) }
        viewModel.hideLoading()

        // Records when this search finished loading.
        viewModel.searchNowDateTime = LocalDateTime.now()

    }

}
