package app.mypage

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.list.DiffListManager
import io.github.lannelix.antonio.core.state.SubmittableRecyclerViewState
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.ui.component.tv.TvContentCard as TvCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The list states MyScrapViewModel builds (Antonio SubmittableRecyclerViewState), each shown
 * through the DiffListManager its container holds: every list the state gets is submitted on.
 */
private val bridgedStates = WeakHashMap<DiffListManager, SubmittableRecyclerViewState<*>>()

@Suppress("UNCHECKED_CAST")
private fun SubmittableRecyclerViewState<*>.toDiffListManager(): DiffListManager {
    val state = this as SubmittableRecyclerViewState<Any?>
    val manager = DiffListManager(itemCallback = state.itemCallback as DiffUtil.ItemCallback<Any>)
    manager.submitList(state.a().filterNotNull())
    // The state reaches its manager only weakly, so the map's entry goes with the manager.
    val managerRef = WeakReference(manager)
    state.addListener { _, new -> managerRef.get()?.submitList(new.filterNotNull()) }
    state.addItemChangedListener { managerRef.get()?.notifyItemChanged(it) }
    synchronized(bridgedStates) { bridgedStates[manager] = state }
    return manager
}

/** The list state a container's manager shows (getRecyclerViewStateFor); null for other managers. */
fun DiffListManager.listStateSource(): SubmittableRecyclerViewState<*>? =
    synchronized(bridgedStates) { bridgedStates[this] }

/** A scrap tab's container as MyScrapViewModel builds it, from its list states (see [listStateSource]). */
fun VerticalRecyclerViewWithListStateContainer(
    id: Long,
    recyclerViewState: SubmittableRecyclerViewState<*>,
    emptyViewState: SubmittableRecyclerViewState<*>,
    listState: MutableLiveData<*>,
    topPadding: CardPadding,
    horizontalPadding: CardPadding,
    vericalPadding: CardPadding,
    onLoadMore: (Long) -> Any?,
    onUpdateFirstVisibleRange: (IntRange) -> Unit,
    onScrollStateChanged: ((IntRange) -> Unit)?,
) = jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer(
    id = id,
    recyclerViewState = recyclerViewState.toDiffListManager(),
    emptyViewState = emptyViewState.toDiffListManager(),
    listState = listState,
    topPadding = topPadding,
    horizontalPadding = horizontalPadding,
    vericalPadding = vericalPadding,
    onLoadMore = { onLoadMore(it) },
    onUpdateFirstVisibleRange = onUpdateFirstVisibleRange,
    onScrollStateChanged = onScrollStateChanged,
)

/** An event cell as MyScrapViewModel.buildEventItems builds it (a bound click reference, a scrap action). */
fun EventLargeVerticalCell(
    parentsIndex: Int,
    item: EventContentModel,
    isLastItem: Boolean,
    onClick: (EventContentModel) -> Any?,
    lottieAnim: Boolean?,
    hasAccessToken: Boolean,
    onClickScrap: () -> Any?,
): app.ui.cell.EventLargeVerticalCell = app.ui.cell.EventLargeVerticalCell(
    parentsIndex,
    item,
    isLastItem,
    { onClick(it) },
    lottieAnim,
    hasAccessToken,
    null as AttributionKeys?,
    { onClickScrap() },
)

/** A TV card as MyScrapViewModel.buildTvItems builds it (a scrap action, a bound click reference). */
fun TvContentCard(
    template: TvContent,
    videoImage: ImageTemplate?,
    lottieAnim: Boolean?,
    hasAccessToken: Boolean,
    onClickScrap: () -> Any?,
    onClick: (TvContent) -> Any?,
): TvCard = TvCard(template, videoImage, lottieAnim, hasAccessToken, { onClickScrap() }, { onClick(it) })

/**
 * Launches a written-out suspend lambda (a Java SuspendLambda such as [ExpandReviewLambda], which
 * Kotlin sees as a plain Function2) as the coroutine body it is.
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineScope.launch(block: Function2<Any?, Any?, Any?>): Job =
    launchCoroutine(block = block as suspend CoroutineScope.() -> Unit)
