/*
 * Fetches the page at nextUrl for one tab, appends its items to that tab's stored list and pushes
 * matching cards onto the tab's recycler view state. The tab's pageable is replaced with the new
 * page's value.
 */
package app.tv

import app.api.TvRepository
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.tv.TvList
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithHeaderStateContainer
import retrofit2.Response

/**
 * Loader that fetches the next page of a TV content tab.
 */
class TvListNextPageLoader(
    private val viewModel: TvListViewModel,
    private val nextUrl: String,
    private val id: Long,
    private val tab: TvListTab
) {

    suspend fun run() {
        val response = (viewModel.tvListNextUseCase.repository as TvRepository).api.tvsListNext(nextUrl)
        // A failed parse leaves nextPayload null, so pageable becomes null and the appended items
        // come from DataModelMapper.convert(null).
        val nextPayload = response.parse()?.payload

        // id serves as the index into both containers.items and pageContents, so it must fit in an
        // Int and match the tab's position.
        val index = id.toInt()
        val recyclerViewState =
            (viewModel.containers.items[index] as VerticalRecyclerViewWithHeaderStateContainer).recyclerViewState
        val currentItems = tab.items
        val nextItems = DataModelMapper.convert(nextPayload)

        tab.pageable = nextPayload?.pageable
        tab.items = currentItems + nextItems
        viewModel.pageContents[index] = tab

        val tvContents = viewModel.buildTvCards(nextItems)
        recyclerViewState.submitList(recyclerViewState.currentList() + tvContents, null)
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
