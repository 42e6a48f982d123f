package app.search2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield
import kotlin.coroutines.Continuation

/**
 * The second job SearchViewModel's init launches in viewModelScope, between the UI-state
 * collector and the interesting-region load. Built as a suspend lambda (owner, completion).
 */
class LaunchJobBlock(
    private val viewModel: SearchViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The keyword rankings: the ranking list and the empty-result list (rankingListState) of
        // the result pages, whose loader takes the view model as loadInterestingRegions, the third job, does.
        // The job starts inside the view model's init, before the lists and the use case it fills are
        // built, so it first lets the constructor return.
        yield()
        loadKeywordRankings(viewModel)
    }
}
