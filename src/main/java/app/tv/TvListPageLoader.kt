/*
 * Loads the list for the tab at pageIndex using its stored request filter. The result is stored as
 * a fresh TvListTab in pageContents, and the view model is then asked to refresh that tab's
 * container.
 */
package app.tv

import app.api.TvRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.tv.TvList
import retrofit2.Response

class TvListPageLoader(private val viewModel: TvListViewModel, private val pageIndex: Int) {
    suspend fun run() {
        val reqFilter = viewModel.tvListRequests[pageIndex]
        val repository = viewModel.tvListUseCase.repository as TvRepository
        val firstCategory = reqFilter.categories.firstOrNull()
        // -1 as first category means no category filter
        val categories = if ((firstCategory ?: -1L) == -1L) "" else reqFilter.categories.joinToString(",")
        val response = repository.api.tvsList(reqFilter.sortType, categories)
        val payload = response.parse()?.payload
        viewModel.pageContents[pageIndex] =
            TvListTab(
                pageable = payload?.pageable,
                requestFilter = viewModel.tvListRequests[pageIndex],
                items = DataModelMapper.convert(payload)
            )
        // This runs after pageContents is written, so the refresh sees the new tab.
        viewModel.refreshContainer(pageIndex)
    }

    private fun Response<TvList.RS>.parse(): TvList.RS? = try {
        if (this.code() == 200) {
            this.body()
        } else {
            Gson().fromJson(
                this.errorBody()?.string(),
                TvList.RS::class.java
            )
        }
    } catch (e: Exception) {
        null
    }
}
