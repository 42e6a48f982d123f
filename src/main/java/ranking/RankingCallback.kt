package ranking

import app.explore.ExploreViewModel

/**
 * The ranking list's load-more callback (MultiLayoutBinding layout 13): it fetches the next page
 * of the ranking. [kind] is the callback's id in the binding. No evidence beyond MultiLayoutBinding.
 */
class RankingCallback(
    private val viewModel: ExploreViewModel,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = viewModel.fetchRankingList(true)
}
