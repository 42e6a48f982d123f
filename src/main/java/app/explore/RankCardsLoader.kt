/*
 * Refreshes the ranking cards of an ExploreViewModel: after stamping the request time, a reload
 * clears the request's third field and the sort key and fetches the list again, while otherwise
 * only cards inside the refresh range get their events re-fetched.
 */
package app.explore

import jalvitro.mobile.domain.model.enums.ExplorerType
import jalvitro.mobile.ui.component.explore.RankContentCard

class RankCardsLoader(
    private val presenter2: ExploreViewModel,
    private val reload: Boolean
) {
    suspend fun load() {
        with(presenter2) {
            markRequestTime(ExplorerType.RANKING)

            when {
                reload -> {
                    // Keeps the first two values and clears the third
                    rankingRequest = rankingRequest.copy(
                        rankingRequest.component1(),
                        rankingRequest.component2(),
                        null
                    )
                    rankingSortKey = ""
                    fetchRankingList(false)
                }

                else -> {
                    // A range such as 0..1 limits the work to the first two cards.
                    val rankRange = refreshFlow.value.refreshRankRange
                    rankingCardItems.currentList()
                        .filterIndexed { index, _ -> index in rankRange }
                        .map { item ->
                            val rankContentCard = item as RankContentCard
                            val rankSync = rankContentCard.eventState
                            val itemId = rankContentCard.item.id
                            val eventList = fetchRankingEvents(itemId)
                            // Unlike the location cards, the fetched events replace the whole
                            // event list, with no kept head item.
                            rankSync.submitList(eventList, null)
                        }
                }
            }
        }
    }
}
