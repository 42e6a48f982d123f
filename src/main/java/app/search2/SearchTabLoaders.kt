package app.search2

import app.ui.hospital.HospitalCardMapper
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.event.EventSearch
import jalvitro.mobile.domain.model.network.hospital.HospitalSearch
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer
import java.net.HttpURLConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the hospital tab (first page) for the current keyword, as refreshTab(3) launches it.
 * Like loadTvs: failures leave the payload null, which still replaces the tab with an empty page.
 */
class HospitalSearchLoader(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val keyword = viewModel.currentSearchTab()?.queryKeyword.orEmpty()
        val rs = runCatching {
            val response = viewModel.hospitalSearchUseCase.repository.api.searchHospitals(keyword)
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> response.body()
                else -> response.errorBody()?.string()?.let { Gson().fromJson(it, HospitalSearch.RS::class.java) }
            }
        }.getOrNull()
        val payload = rs?.payload
        val list = DataModelMapper.convert(payload, viewModel.pref.getSavedLocation(), viewModel.appState.mapperConfig)
        viewModel.currentSearchTab()?.let { tab ->
            tab.hospital = tab.hospital.copy(pageable = payload?.pageable, items = list)
        }
        val cells = HospitalCardMapper.toCells(
            list,
            viewModel.loginRequiredState().hasAccessToken,
            onScrapClick = SearchActionHandler(viewModel, 2),
            onItemClick = viewModel::onHospitalClick
        )
        // Container index 3 holds the hospital results; the first page replaces what is shown.
        (viewModel.integratedItemListController.items[3] as VerticalSearchRecyclerViewContainer)
            .recyclerViewState.submitList(cells, null)
    }
}

/**
 * Runs the event search of the event tab. [requestFilter] (a filter picked on the sheet) wins;
 * without it the tab's saved filter is reused, and on an initial refresh the keyword's default
 * filter is used. The result replaces the event tab and its list.
 */
class EventSearchLoader(
    private val viewModel: SearchViewModel,
    private val requestFilter: EventSearch.RQ?,
    private val isInitialRefresh: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val keyword = viewModel.currentSearchTab()?.queryKeyword ?: viewModel.currentKeyword
        val savedFilter = if (isInitialRefresh) null else viewModel.currentSearchTab()?.event?.requestFilter as EventSearch.RQ?
        val rq = requestFilter ?: savedFilter ?: viewModel.buildRequestFilter(keyword).eventFilter
        val rs = runCatching {
            val response = viewModel.eventSearchUseCase.searchEvents(rq)
            when (response.code()) {
                HttpURLConnection.HTTP_OK -> response.body()
                else -> response.errorBody()?.string()?.let { Gson().fromJson(it, EventSearch.RS::class.java) }
            }
        }.getOrNull()
        val payload = rs?.payload
        val list = DataModelMapper.convertEventItem(payload, viewModel.appState.mapperConfig, viewModel.currentKeyword)
        viewModel.currentSearchTab()?.let { tab ->
            tab.event = tab.event.copy(pageable = payload?.pageable, requestFilter = rq, items = list)
        }
        viewModel.eventListState().submitList(viewModel.buildEventCells(list, viewModel::onClickEvent), null)
    }
}
