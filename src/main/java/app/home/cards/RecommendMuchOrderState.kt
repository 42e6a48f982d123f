/*
 * Holds the recommend-much-order section. On construction it wraps each event in a buyable cell,
 * splits the cells into pages of four, and publishes the pages to tagAdapter and their count to
 * countState. It also starts building the container card asynchronously. The builder reads
 * tagAdapter and countState, so both are assigned before loadJob starts.
 */
package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope as CoroutineDispatcherHolder
import app.list.DiffListManager
import app.home.cards.RecommendMuchOrderEventsContainerCard as RecommendEventsContainerCard
import app.home.cards.RecommendMuchOrderEvents as RecommendMuchOrderPage
import app.remoteconfig.UserSession
import app.ui.cell.RecommendRecentEventsCard
import jalvitro.mobile.domain.model.ui.dynamic.DynamicModel
import jalvitro.mobile.model.common.HashDiffItemCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class RecommendMuchOrderState(
    coroutineScope: CoroutineDispatcherHolder,
    private val preferenceManager: UserSession,
    val model: DynamicModel.RecommendMuchOrderEvents,
    val recycledViewPool: RecyclerView.RecycledViewPool,
    val callback: RecommendMuchOrderCallbacks
) {
    val eventAdapter = DiffListManager(ItemDiffCallback()).apply { submitList(emptyList(), null) }

    val tagAdapter: DiffListManager

    val countState: MutableStateFlow<Int>

    private val loadJob: Deferred<List<RecommendEventsContainerCard>>

    /** The section's cards, once built. */
    val items: Deferred<List<RecommendEventsContainerCard>>
        get() = loadJob

    init {
        tagAdapter = DiffListManager(HashDiffItemCallback<Any>())
            .apply { submitList(emptyList(), null) }
        countState = MutableStateFlow(0)
        // The build may start before the pages below are submitted. The card keeps the adapter and
        // the flow objects themselves, so later submissions still reach it.
        loadJob = coroutineScope.async { RecommendMuchOrderBuilder(this@RecommendMuchOrderState).build() }
        model.events.map { event ->
            RecommendRecentEventsCard(
                event = event,
                onClickBuy = { callback.onClickBuy(it) },
                isLoggedIn = preferenceManager.isLoggedIn(),
                onClickMore = { callback.onClickMore(event, model) }
            )
        }.apply { eventAdapter.submitList(this, null) }
        // Pages of four events each
        eventAdapter.currentList().chunked(4).map {
            RecommendMuchOrderPage(
                submittable = DiffListManager(ItemDiffCallback()).apply { submitList(it, null) }
            )
        }.let {
            countState.value = it.size
            tagAdapter.submitList(it, null)
        }
    }
}
