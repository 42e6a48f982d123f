package app.ui.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.addPagingScrollListener
import app.binding.adapters.RecyclerViewItemSpacing
import app.binding.adapters.setHorizontalPadding
import app.binding.adapters.setItemSpacing
import app.map.MapButton
import jalvitro.mobile.domain.model.enums.CardPadding
import kotlinx.coroutines.flow.StateFlow

/*
 * What ContainerSearchVerticalRecylclerviewBinding (the search result list container) reads from its container's map
 * button and hands to the list adapters.
 */

/** The map button's label shows while the button is expanded. */
val MapButton.labelVisibleState: StateFlow<*>? get() = isMapButtonExpanded

/** The map button hides while the list is empty (the state the search collector seeds it with). */
val MapButton.hiddenState: StateFlow<*> get() = emptyEvents

/** The map button's click: opens the map. */
val MapButton.onClick: () -> Unit get() = onClickMap

/** Item spacing from the container; a container without one leaves the list as it is. */
fun RecyclerView.setItemSpacing(spacing: RecyclerViewItemSpacing?) {
    if (spacing != null) setItemSpacing(spacing)
}

/** Horizontal padding from the container; none leaves the list as it is. */
fun RecyclerView.setHorizontalPadding(padding: CardPadding?) {
    if (padding != null) setHorizontalPadding(padding)
}

/**
 * Paging plus the list's scroll state: [onLoadMore] runs when a forward scroll shows the last item,
 * [onScrollStateChanged] gets each new scroll state with the visible item range.
 */
fun RecyclerView.setOnLoadMore(
    onLoadMore: (() -> Unit)?,
    onScrollStateChanged: ((Int, IntRange) -> Unit)?,
) {
    addPagingScrollListener(onLoadMore, null)
    if (onScrollStateChanged != null) {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                onScrollStateChanged(newState, lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition())
            }
        })
    }
}
