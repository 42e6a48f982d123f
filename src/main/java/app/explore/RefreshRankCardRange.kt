/*
 * Finds the RankContentCard in rankingCardItems whose item equals the given template and swaps in
 * the new visible index range. It then launches a RankingImpressionCoroutine with the list and
 * range on the view model scope, with themeLoader as the coroutine context. The class is itself a
 * suspend function of a CoroutineScope, so it can be passed as a coroutine block; the scope
 * argument is ignored.
 */
package app.explore

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.template.TextTemplate
import jalvitro.mobile.ui.component.explore.RankContentCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshRankCardRange(
    private val viewModel: ExploreViewModel,
    private val template: TextTemplate?,
    private val range: IntRange,
    private val list: List<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block (HomeCallbackHandler kind 3). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val rankingCardItems = this.viewModel.rankingCardItems
        val items = ArrayList<Any?>()
        for (next in rankingCardItems.value) {
            if (next is RankContentCard) {
                items.add(next)
            }
        }
        // A null template matches only a card whose item is null. When nothing matches, the method
        // returns without touching any range or launching anything.
        val rankContentCard = items.firstOrNull { item ->
            (item as RankContentCard).item == template
        } as? RankContentCard
        if (rankContentCard != null) {
            val visibleIndexRange = rankContentCard.visibleIndexRange
            do {
                val old = visibleIndexRange.value
                val impressionedIndexRange = old as IntRange
                val element = range
            } while (!visibleIndexRange.compareAndSet(old, element))
            this.viewModel.viewModelScope.launch(
                this.viewModel.themeLoader,
                block = RankingImpressionCoroutine(null, list, viewModel, range) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
