@file:JvmName("ListContainerBindingExt")
package app.binding.adapters

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView

/*
 * Receiver forms of the list binding adapters the list-container bindings (ReviewListBinding,
 * ContainerSearchVerticalRecylclerviewBinding) call on their views.
 */

/** Shows [items] (a list manager or list) in the view, as setListState(view, items). */
fun View.setListState(items: Any?) = setListState(this, items)

/** As setOnLoadMore(view, onLoadMore, onScrolled). */
fun RecyclerView.setOnLoadMore(
    onLoadMore: (() -> Unit)?,
    onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
) = addPagingScrollListener(onLoadMore, onScrolled)

/** As setOnUpdateFirstVisibleRange(view, onVisibilityChange). */
fun RecyclerView.setOnUpdateFirstVisibleRange(onVisibilityChange: ((IntRange) -> Unit)?) =
    setScrollListener(onVisibilityChange)

/** As applySwipeRefreshStyle(layout). */
fun SwipeRefreshLayout.applySwipeRefreshStyle() = applySwipeRefreshStyle(this)
