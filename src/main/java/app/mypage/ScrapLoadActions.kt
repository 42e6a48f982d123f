package app.mypage

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as launchCoroutine

/**
 * Bound function references MyScrapViewModel hands its containers, by [kind]:
 * kind 1 (`onLoadMore(J)V`): the tab with this id (a ScrapCountEnums ordinal) appends its next
 * page, when its pageable names one (NextPageLoader).
 */
class ClickActionDispatcher(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        when (kind) {
            1 -> {
                val viewModel = receiver as MyScrapViewModel
                val tab = viewModel.scrapState.value.getOrNull(id.toInt()) ?: return
                val next = tab.pageable?.next ?: ""
                // A tab without a next page loads nothing.
                if (next.isEmpty()) return
                viewModel.viewModelScope.launchCoroutine { NextPageLoader(viewModel, id, next, tab).load() }
            }
            // kind N: no evidence beyond MyScrapViewModel; nothing to do
            else -> Unit
        }
    }
}

/**
 * Reloads every scrap tab (MyScrapViewModel.reloadScraps): each list is emptied and loaded again
 * from its first page (ScrapListLoader loads a tab whose list is empty).
 */
class ReloadScrapsCoroutine(
    private val viewModel: MyScrapViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (scrapType in ScrapCountEnums.makeAllScrapEnums()) {
            viewModel.getRecyclerViewStateFor<Any?>(scrapType).submitList(emptyList(), null)
            ScrapListLoader(viewModel, scrapType.ordinal).load()
        }
    }
}

