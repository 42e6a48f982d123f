package app.search2

import androidx.lifecycle.LiveData
import app.binding.adapters.RecyclerViewItemSpacing
import app.list.DiffListManager
import app.map.MapButton
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Call shapes SearchStateCollector uses with the app's multi-kind callbacks (SearchActionCallback,
// ReviewCallbackFunction, reservation.UiEventHandler, ActionDispatcher), whose invoke returns a
// value: each is wrapped into the Unit-returning callback the container / map button hold.

/** One result page, with callbacks given as the kind classes the collector builds. */
@Suppress("UNCHECKED_CAST")
fun VerticalSearchRecyclerViewContainer(
    recyclerViewState: DiffListManager,
    emptyViewState: DiffListManager,
    listLoadingType: ListLoadingType,
    headerViewState: DiffListManager?,
    horizontalPadding: CardPadding,
    itemSpacing: RecyclerViewItemSpacing,
    tabType: SearchCategory,
    onLoadMore: Function0<*>,
    onScrollStateChanged: Function2<*, *, *>?,
    mapButton: MapButton?,
    onUpdateFirstVisiblePosition: Function1<*, *>,
    onUpdateFirstVisibleRange: Function1<*, *>,
    onSwipeRefresh: (SearchCategory) -> Unit,
    refresh: LiveData<*>,
): VerticalSearchRecyclerViewContainer {
    val scroll = onScrollStateChanged as ((Int, IntRange) -> Any?)?
    val position = onUpdateFirstVisiblePosition as (Int) -> Any?
    val range = onUpdateFirstVisibleRange as (IntRange) -> Any?
    return jalvitro.mobile.ui.component.search.VerticalSearchRecyclerViewContainer(
        recyclerViewState,
        emptyViewState,
        listLoadingType,
        headerViewState,
        horizontalPadding,
        itemSpacing,
        tabType,
        { onLoadMore() },
        scroll?.let { f -> { state: Int, visible: IntRange -> f(state, visible); Unit } },
        mapButton,
        { index: Int -> position(index); Unit },
        { visible: IntRange -> range(visible); Unit },
        onSwipeRefresh,
        refresh,
    )
}

/** The map button with its click given as a value-returning function (ActionDispatcher). */
fun MapButton(
    emptyEvents: MutableStateFlow<*>,
    isMapButtonExpanded: StateFlow<*>?,
    onClickMap: Function0<*>,
): MapButton = app.map.MapButton(emptyEvents, isMapButtonExpanded) { onClickMap() }

/** Submits a list built as List<Any?> (cells are never null). */
@Suppress("UNCHECKED_CAST")
fun DiffListManager.submitList(newList: List<Any?>?, commitCallback: Runnable?) =
    submitList(newList as List<Any>?, commitCallback)
