package app.ui.actions

import app.coroutines.CoroutineLauncher
import app.tv.TvListTab
import app.tv.TvsSingleEvent
import jalvitro.mobile.domain.model.network.tv.TvList

/** The tab's current list request (its filter and sort) under the name the TV sort click reads. */
val TvListTab.request: TvList.RQ
    get() = requestFilter

/**
 * The TV list's sort-sheet event built from the tab position and the sheet items
 * (ReviewCallbackFunction kind 4). The event's type slot has no reader (TvListClickHandler reads
 * position and value only), so it holds the launcher object its declared type names.
 */
@Suppress("FunctionName")
fun TvsSingleEvent(position: Int, value: List<*>?): TvsSingleEvent =
    TvsSingleEvent(CoroutineLauncher, position, value)

/**
 * ReviewViewModel.loadNextPage's search: the same review search as the first page
 * (SearchReviewsUseCase.execute) over the tab's query, which carries the next page.
 */
suspend fun app.usecase.ServiceRepositoryHolderAlt.execute(
    rq: jalvitro.mobile.domain.model.review.Review.RQ
) = app.usecase.SearchReviewsUseCase(repository).execute(rq)

/** ReviewViewModel.onItemAction's request for the review's original content (its sources). */
suspend fun app.usecase.ReviewOriginalContentUseCase.execute(reviewId: Long) = getReviewOriginalContent(reviewId)

/**
 * The review tab container under the names ReviewViewModel passes: [cardPadding] is the list's
 * horizontal padding and [bannerIndex] the container's Boolean state slot (`refresh`; the other
 * review view model hands the same LiveData(false) slot in as showEmptyState).
 */
@Suppress("FunctionName")
fun ReviewRecyclerViewWithVerticalHeaderStateContainer(
    id: Long,
    recyclerViewState: app.list.DiffListManager,
    emptyViewState: app.list.DiffListManager,
    headerCategoryState: app.list.DiffListManager,
    headerFilterState: app.list.DiffListManager,
    appBarStateChangeListener: app.callbacks2.AbstractTextCallback?,
    listState: androidx.lifecycle.MutableLiveData<*>,
    cardPadding: jalvitro.mobile.domain.model.enums.CardPadding,
    onLoadMore: (Long) -> Unit,
    onSwipeRefresh: (Long) -> Unit,
    bannerIndex: androidx.lifecycle.LiveData<*>,
) = jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer(
    id = id,
    recyclerViewState = recyclerViewState,
    emptyViewState = emptyViewState,
    headerCategoryState = headerCategoryState,
    headerFilterState = headerFilterState,
    appBarStateChangeListener = appBarStateChangeListener,
    listState = listState,
    horizontalPadding = cardPadding,
    onLoadMore = onLoadMore,
    onSwipeRefresh = onSwipeRefresh,
    refresh = bannerIndex
)
