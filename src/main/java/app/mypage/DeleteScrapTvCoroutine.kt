/*
 * Removes one TV item from the scrap list. It sends a scrap update for the content, then takes the
 * body of a 200 response or parses the error body of any other response. Only a 200 response with
 * a body changes local state: every card with the same TV id leaves the TV list, the scraps are
 * reloaded and the deletion is tracked.
 */
package app.mypage

import com.google.gson.Gson
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.component.tv.TvContentCard

class DeleteScrapTvCoroutine(
    private val viewModel: MyScrapViewModel,
    private val content: TvContent,
) {
    suspend fun execute() {
        // A missing TV id is sent as -1, and the flag sent is the opposite of the current scrap
        // state.
        val flow0 = viewModel.tvScrapUseCase.updateScrap(content.tv?.id ?: -1L, !content.isScrap.value)
        var response0: BaseModel? = null
        try {
            if (flow0.code() == 200) {
                response0 = flow0.body()
            } else {
                val body = flow0.errorBody()
                if (body != null) {
                    val errorBody = body.string()
                    if (errorBody != null) {
                        response0 = Gson().fromJson(errorBody, BaseModel::class.java)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Only a parsed response from a successful call removes the card locally.
        if (response0 != null && flow0.code() == 200) {
            val state0 = viewModel.getRecyclerViewStateFor<Any?>(ScrapCountEnums.TV)
            val newList = ArrayList<Any?>()
            for (item in state0.currentList as Iterable<Any?>) {
                val card = item as TvContentCard
                // A null content id matches only cards whose TV id is also null, so only those
                // cards are dropped.
                if (card.template.tv?.id != content.tv?.id) {
                    newList.add(item)
                }
            }
            viewModel.getRecyclerViewStateFor<Any?>(ScrapCountEnums.TV).submitList(newList, null)
            // The list state is recomputed only when the last card has gone.
            if (newList.isEmpty()) {
                viewModel.getListStateFor(ScrapCountEnums.TV).value = ListLoadingType.getListState(newList)
            }
            viewModel.reloadScraps()
            viewModel.trackAttributionSession(AttributionKeys.MY_DeleteScrapTvVideoComplete)
        }
    }
}
