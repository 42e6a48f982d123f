/*
 * Fetches keyword rankings through the view model's use case and, on success, wraps each keyword
 * in a banner card whose click calls onClickRanking. The finished card list then replaces
 * summaryFlow's value. A failed result leaves the flow unchanged.
 */
package app.explore

import jalvitro.mobile.domain.model.network.search.KeywordRankings
import jalvitro.mobile.ui.component.search.SearchRankingKeywordBannerCard
import timber.log.Timber

internal class KeywordRankingLoader(
    private val viewModel: MainRootViewModel,
) {

    suspend operator fun invoke() {
        val keywords = this.viewModel.searchKeywordRankingsUseCase.execute()
        if (keywords.isSuccess) {
            val payloadValue = (keywords.getOrNull() as KeywordRankings.RS.Payload).keywords
            // Sizes the list to the payload when it is a Collection, and otherwise starts at 10.
            val arrayList = ArrayList<SearchRankingKeywordBannerCard>(if (payloadValue is Collection<*>) payloadValue.size else 10)
            for (next in payloadValue) {
                arrayList.add(SearchRankingKeywordBannerCard(next, this.viewModel::onClickRanking))
            }
            Timber.d(arrayList.toString())
            val summaryState = this.viewModel.summaryFlow
            // Retries until the new list is swapped in; the old value is read only to be cast and
            // is then dropped.
            do {
                val old = summaryState.value
                val impressionedRankingTemplate = old as List<*>?
                val element = arrayList
            } while (!summaryState.compareAndSet(old, element))
        }
    }
}
