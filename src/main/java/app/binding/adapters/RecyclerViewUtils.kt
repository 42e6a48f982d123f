@file:JvmName("RecyclerViewUtils")
package app.binding.adapters

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawable.DrawableResolver
import app.image.DividerDecoration
import app.image.ItemSpacingDecoration
import app.image.SpacingItemDecoration
import app.list.DiffListManager
import app.ui.actions.SavedStateListAdapter
import app.ui.extensions.itemDecorations
import app.viewstate.ViewStateBinder
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.ui.widget.ScrollableLinearLayoutManager
import kotlinx.coroutines.launch

fun RecyclerView.launchInLifecycle(
    onVisibilityChange: ((IntRange) -> Unit)?,
) {
    // Without a view-tree lifecycle owner, such as before the view is attached, nothing is
    // reported.
    findViewTreeLifecycleOwner()?.let {
        it.lifecycleScope.launch {
            // A missing or non-linear layout manager ends the coroutine without invoking the
            // callback.
            val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return@launch
            // This reports the range once, when launched, not on later scrolls. With no visible
            // items both positions are RecyclerView.NO_POSITION, giving -1..-1.
            onVisibilityChange?.invoke(
                linearLayoutManager.findFirstVisibleItemPosition()..linearLayoutManager.findLastVisibleItemPosition()
            )
        }
    }
}

fun RecyclerView.setItemSpacing(itemSpacing: RecyclerViewItemSpacing) {
    val spaceSize = CardPadding.getDimensValue(resources, itemSpacing.itemSpacing)
    val startPadding = CardPadding.getDimensValue(resources, itemSpacing.topPadding)
    val endPadding = CardPadding.getDimensValue(resources, itemSpacing.bottomPadding)

    val newItemSpacing = SpacingItemDecoration(
        spaceSize,
        itemSpacing.orientation,
        itemSpacing.startSpacingPosition,
        startPadding,
        endPadding
    )
    // 첫 번째 SpacingItemDecoration 이 같은 설정이면 그대로 둔다
    val hasItemSpacing = itemDecorations.firstOrNull { it is SpacingItemDecoration } == newItemSpacing
    // Returning early avoids swapping in an identical decoration and the relayout that adding one
    // triggers.
    if (hasItemSpacing) {
        return
    }
    // Every decoration is removed, not only spacing ones, so a divider added earlier is dropped
    // too.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(newItemSpacing)
}

fun RecyclerView.setItemSpacingAndPadding(
    cardPadding: CardPadding,
    orientation: Int,
    startSpacingPosition: Int,
    topPadding: CardPadding?,
    bottomPadding: CardPadding?
) {
    val space = RecyclerViewItemSpacing(
        itemSpacing = cardPadding,
        topPadding = topPadding ?: CardPadding.ZERO,
        bottomPadding = bottomPadding ?: CardPadding.ZERO,
        startSpacingPosition = startSpacingPosition,
        orientation = orientation
    )
    setItemSpacing(space)
}

fun RecyclerView.setHorizontalPadding(cardPadding: CardPadding) {
    val leftPadding = CardPadding.getDimensValue(resources, cardPadding)
    val rightPadding = CardPadding.getDimensValue(resources, cardPadding)

    setPadding(
        leftPadding,
        0,
        rightPadding,
        0
    )
}

fun RecyclerView.setLinearRecycledViewPool(
    recycledViewPool: RecyclerView.RecycledViewPool
) {
    layoutManager?.let {
        // The pool is shared only with linear layouts. A null or other layout manager keeps the
        // RecyclerView's own pool.
        if (it is LinearLayoutManager) {
            setRecycledViewPool(recycledViewPool)
        }
    }
}

fun RecyclerView.setScrollable(bindScroll: Boolean) {
    val layoutManager = this.layoutManager

    // A null layout manager also fails this check and throws.
    if (layoutManager !is ScrollableLinearLayoutManager) {
        throw IllegalArgumentException("bindRecyclerviewScrollable 의 경우 ScrollableLinearLayoutManager 만 지원합니다.")
    }
    layoutManager.setScrollable(bindScroll)
}

fun RecyclerView.setScrollListener(
    onVisibilityChange: ((IntRange) -> Unit)?,
) {
    if (onVisibilityChange != null) {
        // This drops every scroll listener, including any PagingScrollListener. A null callback
        // leaves existing listeners in place.
        clearOnScrollListeners()
        addOnScrollListener(IdleVisibleRangeListener(this, onVisibilityChange))
    }
}

fun RecyclerView.scrollToPosition(
    scrollTo: Int?,
    stopScroll: Boolean?
) {
    scrollTo?.let { position ->
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // An ongoing fling or smooth scroll is halted so it cannot carry the list past the new
            // target.
            this.stopScroll()
        }

        // The scroll is deferred to the message queue so it runs after work already posted, such
        // as a pending layout pass.
        post {
            // Only true jumps without animation. False or null scrolls smoothly.
            if (stopScroll == true) {
                layoutManager?.scrollToPosition(position)
            } else {
                smoothScrollToPosition(position)
            }
        }
    }
}

/**
 * - 기존 애니메이터 제거
 */
fun RecyclerView.removeItemAnimator() {
    itemAnimator = null
}

fun RecyclerView.bindViewState(viewState: DiffListManager) {
    // 뷰 상태 관리를 위한 어댑터
    if (adapter == null && viewState != null) {
        ViewStateBinder.viewStateBinding(
            this, viewState, SavedStateListAdapter(), findViewTreeLifecycleOwner()
        )
    }
}

fun RecyclerView.addDividerDecoration() {
    val hasDividerDecoration = itemDecorations.any { it is DividerItemDecoration }
    if (!hasDividerDecoration) {
        // If the drawable cannot be resolved, no divider is added and no error is raised.
        val drawable = DrawableResolver.getDrawable(context, R.drawable.divider_no_padding) ?: return
        val dividerItemDecoration = DividerDecoration(drawable)
        addItemDecoration(dividerItemDecoration)
    }
}

fun RecyclerView.addPagingScrollListener(
    onLoadMore: (() -> Unit)?,
    onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
) {
    layoutManager?.let { lm ->
        if (lm is LinearLayoutManager) {
            addOnScrollListener(
                PagingScrollListener(
                    layoutManager = lm,
                    onScrolled = onScrolled,
                    onLoadMore = onLoadMore
                )
            )
        }
    }
}

fun RecyclerView.setUniformSpacing(spaceH: Float, spaceV: Float) {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(
        ItemSpacingDecoration(
            spaceH.toInt(),
            spaceV.toInt(),
            spaceH.toInt(),
            spaceV.toInt()
        )
    )
}

fun RecyclerView.addSpacingDecorationIfNone(
    bindPaddingHorizontal: CardPadding,
    bindPaddingVertical: CardPadding
) {
    val paddingH = CardPadding.getDimensValue(resources, bindPaddingHorizontal)
    val paddingV = CardPadding.getDimensValue(resources, bindPaddingVertical)
    // Any existing decoration of any type blocks this, so repeated binds never stack spacing.
    if (itemDecorationCount < 1) {
        addItemDecoration(ItemSpacingDecoration(paddingH, paddingV, paddingH, paddingV))
    }
}
