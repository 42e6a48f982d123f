/*
 * Loads one page of treatment rankings and uses rankingRequest.next as a cursor. Null fetches the
 * first page with a loading indicator, a non-empty value fetches the next page, and an empty value
 * stops. Each treatment becomes a RankContentCard backed by its own DiffListManager of ranking
 * events. The cursor is updated after each successful response. The cards either extend or replace
 * rankingCardItems.
 */
package app.explore

import app.api.ExploreRepositoryImpl

import androidx.lifecycle.viewModelScope
import app.list.DiffListManager
import app.ui.actions.HomeCallbackHandler
import com.google.gson.Gson
import jalvitro.mobile.domain.model.network.explore.Ranking
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.explore.RankContentCard
import kotlinx.coroutines.launch

suspend fun ExploreViewModel.loadRanking(refresh: Boolean) {
    // An empty cursor means the last page has already been loaded.
    val current = rankingRequest.next
    if (current != null && current.length == 0) return

    val response = if (rankingRequest.next != null) {
        (rankingMoreUseCase.repository as ExploreRepositoryImpl).getRankingSummary(rankingRequest)
    } else {
        showLoading()
        (rankingUseCase.repository as ExploreRepositoryImpl).getRankingList(rankingRequest)
    }

    val body = try {
        if (response.code() == 200) response.body() else response.errorBody()?.string()
            ?.let { Gson().fromJson(it, Ranking.RS::class.java) }
    } catch (e: Exception) {
        null
    }

    // Both early exits hide the indicator shown for a first-page request.
    if (body == null) {
        hideLoading(); return
    }

    if (body.isFailed) {
        hideLoading(); return
    }

    val pageable = body.payload.pageable
    rankingRequest = rankingRequest.copy(
        next = pageable.next
    )

    val cells = body.payload.treatments.map { treatment ->
        val itemManager = DiffListManager(HashDiffItemCallback())
        // The manager is filled before the card is built because its current list is passed to the
        // click handler below.
        itemManager.submitList(fetchRankingEvents(treatment.id))
        RankContentCard(
            data = treatment,
            itemManager = itemManager,
            onClickHospital = ExploreRankingHandler(this, 1),
            onClick = HomeCallbackHandler(this, treatment, itemManager.currentList(), 3),
            recycledViewPool = this.recycledViewPool
        )
    }.toList()

    val rankingFlow = rankingCardItems
    // When refresh is true, the new cells are appended to the current list. Otherwise they replace
    // it, and only then does onRankingCardsLoaded run.
    if (refresh) {
        rankingFlow.submitList(rankingFlow.currentList() + cells)
        hideLoading()
    } else {
        rankingFlow.submitList(cells)
        viewModelScope.launch(launchContext) { onRankingCardsLoaded(cells) }
        hideLoading()
    }
}
