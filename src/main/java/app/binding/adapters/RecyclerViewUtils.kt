/*
 * Binding helpers for RecyclerView and ViewPager2: extension functions set spacing decorations,
 * padding, scroll behaviour and listeners, and top-level functions that take the view first
 * forward to them, many under several names. Spacing is turned from CardPadding values into pixel
 * sizes through CardPadding.getDimensValue before any decoration is built. Several helpers remove
 * every existing item decoration or scroll listener before adding their own, so the order in which
 * a layout's bindings run decides which one survives. submitItems routes an adapter, a list source
 * or a plain list to the view's adapter, creating an adapter where the view has none.
 */
@file:JvmName("RecyclerViewUtils")
@file:JvmMultifileClass
package app.binding.adapters

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver
import app.image.DividerDecoration
import app.image.ItemSpacingDecoration
import app.image.SpacingItemDecoration
import app.ui.extensions.itemDecorations
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.bindingadapters.ScrollableLinearLayoutManager
import kotlinx.coroutines.launch
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.viewpager2.widget.ViewPager2
import app.adapter.SettableItemsAdapter
import app.adapter.BindableItemsAdapter
import binding.BindableItem
import app.ui.actions.SavedStateListAdapter
import app.diff.ItemAdapter
import adapters.BindableListAdapter
import app.list.DiffListManager
import app.list.ItemListController

/**
 * Reports the visible item range once, from a coroutine in the view tree's lifecycle scope. With
 * no lifecycle owner, no LinearLayoutManager or a null callback, nothing is reported.
 */
fun RecyclerView.launchInLifecycle(
    onVisibilityChange: ((IntRange) -> Unit)?,
) {
    findViewTreeLifecycleOwner()?.let {
        it.lifecycleScope.launch {
            val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return@launch
            // With no items laid out, both positions are RecyclerView.NO_POSITION, so the range
            // passed is -1..-1.
            onVisibilityChange?.invoke(
                linearLayoutManager.findFirstVisibleItemPosition()..linearLayoutManager.findLastVisibleItemPosition()
            )
        }
    }
}

/**
 * Replaces all item decorations with one SpacingItemDecoration built from the pixel sizes of the
 * CardPadding values. Nothing changes if the first spacing decoration already present equals the
 * new one.
 */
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
    // Equality here is SpacingItemDecoration's equals. Returning early avoids removing and
    // re-adding the decoration on each rebind with the same settings.
    if (hasItemSpacing) {
        return
    }
    // Removes every decoration, not only spacing ones, so a divider added earlier by
    // addDividerDecoration is dropped too.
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
    // A null top or bottom padding becomes CardPadding.ZERO, so both ends always get a defined
    // size.
    val space = RecyclerViewItemSpacing(
        itemSpacing = cardPadding,
        topPadding = topPadding ?: CardPadding.ZERO,
        bottomPadding = bottomPadding ?: CardPadding.ZERO,
        startSpacingPosition = startSpacingPosition,
        orientation = orientation
    )
    setItemSpacing(space)
}

/**
 * Uses the same CardPadding size for left and right and sets top and bottom to 0, replacing any
 * vertical padding the view had.
 */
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
    // The pool is shared only when a LinearLayoutManager, or a subclass of it, is already set.
    // With no layout manager or another kind, the call does nothing.
    layoutManager?.let {
        if (it is LinearLayoutManager) {
            setRecycledViewPool(recycledViewPool)
        }
    }
}

fun RecyclerView.setScrollable(bindScroll: Boolean) {
    val layoutManager = this.layoutManager

    // Any other layout manager, or none, is a binding error and throws IllegalArgumentException
    // instead of being ignored.
    if (layoutManager !is ScrollableLinearLayoutManager) {
        throw IllegalArgumentException("bindRecyclerviewScrollable 의 경우 ScrollableLinearLayoutManager 만 지원합니다.")
    }
    layoutManager.setScrollable(bindScroll)
}

fun RecyclerView.setScrollListener(
    onVisibilityChange: ((IntRange) -> Unit)?,
) {
    // A null callback leaves existing listeners in place. Otherwise every scroll listener is
    // cleared first, including one added by addPagingScrollListener, so binding this after paging
    // removes paging.
    if (onVisibilityChange != null) {
        clearOnScrollListeners()
        addOnScrollListener(IdleVisibleRangeListener(this, onVisibilityChange))
    }
}

fun RecyclerView.scrollToPosition(
    scrollTo: Int?,
    stopScroll: Boolean?
) {
    // A null position does nothing.
    scrollTo?.let { position ->
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            // Halts a fling or smooth scroll in progress so it does not carry the list past the
            // new target.
            this.stopScroll()
        }

        // Posting runs the scroll on a later pass of the main thread, after work already queued
        // there, such as a pending layout.
        post {
            // A value of true jumps without animation, while false or null animates. For example,
            // scrollTo(view, 5, null) smooth-scrolls to item 5.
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
    // With no animator, item changes appear at once, with no change, add or move animation.
    itemAnimator = null
}

fun RecyclerView.addDividerDecoration() {
    // Skips when a DividerItemDecoration is already present. A drawable that cannot be resolved
    // also adds nothing.
    val hasDividerDecoration = itemDecorations.any { it is DividerItemDecoration }
    if (!hasDividerDecoration) {
        val drawable = DrawableResolver.getDrawable(context, R.drawable.divider_no_padding) ?: return
        val dividerItemDecoration = DividerDecoration(drawable)
        addItemDecoration(dividerItemDecoration)
    }
}

fun RecyclerView.addPagingScrollListener(
    onLoadMore: (() -> Unit)?,
    onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
) {
    // Each call adds another PagingScrollListener without removing earlier ones, so binding twice
    // means two listeners. A layout manager that is not linear gets none.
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

/**
 * Float sizes are truncated by toInt, so 12.9 becomes 12 pixels. The horizontal and vertical
 * values go on both sides, and all earlier decorations are removed first.
 */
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
    // Only an undecorated list gets spacing: any existing decoration, of whatever kind, blocks it.
    // setItemSpacing and setUniformSpacing replace decorations instead.
    if (itemDecorationCount < 1) {
        addItemDecoration(ItemSpacingDecoration(paddingH, paddingV, paddingH, paddingV))
    }
}

/*
 * List binding adapters taking the list first, so Kotlin binding classes can call them as plain
 * functions as well.
 */

/** Spacing between items and before/after the list, as setItemSpacingAndPadding. */
fun setCardPadding(
    view: RecyclerView,
    cardPadding: CardPadding,
    orientation: Int,
    startSpacingPosition: Int,
    topPadding: CardPadding?,
    bottomPadding: CardPadding?
) = view.setItemSpacingAndPadding(cardPadding, orientation, startSpacingPosition, topPadding, bottomPadding)

/**
 * Same as setCardPadding under another binding name.
 */
fun applyPadding(
    view: RecyclerView,
    cardPadding: CardPadding,
    orientation: Int,
    startSpacingPosition: Int,
    topPadding: CardPadding?,
    bottomPadding: CardPadding?
) = setCardPadding(view, cardPadding, orientation, startSpacingPosition, topPadding, bottomPadding)

/** Horizontal and vertical spacing around every item, added only when the list has none. */
fun setPaddings(view: RecyclerView, horizontal: CardPadding, vertical: CardPadding) =
    view.addSpacingDecorationIfNone(horizontal, vertical)

/**
 * Function form of setLinearRecycledViewPool, so the pool is set only on a linear list.
 */
fun setRecycledViewPool(view: RecyclerView, pool: RecyclerView.RecycledViewPool) =
    view.setLinearRecycledViewPool(pool)

/** onLoadMore runs when a forward scroll shows the last item; onScrolled gets the visible range. */
fun setOnLoadMore(
    view: RecyclerView,
    onLoadMore: (() -> Unit)?,
    onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
) = view.addPagingScrollListener(onLoadMore, onScrolled)

/**
 * bindLoadMore and setScrollCallback are further names for setOnLoadMore, and each call adds one
 * more listener.
 */
fun bindLoadMore(
    view: RecyclerView,
    onLoadMore: (() -> Unit)?,
    onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
) = view.addPagingScrollListener(onLoadMore, onScrolled)

fun setScrollCallback(
    view: RecyclerView,
    onLoadMore: (() -> Unit)?,
    onScrolled: ((firstVisiblePosition: Int, lastVisiblePosition: Int) -> Unit)?
) = view.addPagingScrollListener(onLoadMore, onScrolled)

/** The visible range each time scrolling stops. */
fun setOnUpdateScroll(view: RecyclerView, onVisibilityChange: ((IntRange) -> Unit)?) =
    view.setScrollListener(onVisibilityChange)

/**
 * Same behaviour as setOnUpdateScroll, including clearing other scroll listeners.
 */
fun setOnUpdateFirstVisibleRange(view: RecyclerView, onVisibilityChange: ((IntRange) -> Unit)?) =
    view.setScrollListener(onVisibilityChange)

/**
 * When jump is true the list moves without animation; otherwise it smooth-scrolls.
 */
fun scrollTo(view: RecyclerView, position: Int?, jump: Boolean?) = view.scrollToPosition(position, jump)

/**
 * Clears the list's item animator.
 */
fun setItemAnimator(view: RecyclerView) = view.removeItemAnimator()

/**
 * Hands items to the list's adapter, whatever form they come in:
 * - an adapter is set as the adapter (ViewPager2 too);
 * - a DiffListManager or ItemListController is connected to the current adapter, which then
 *   receives its list (a pager fed by an ItemListController gets its pages' adapter too);
 * - a list is submitted to the current adapter (ListAdapter, ItemAdapter or SettableItemsAdapter).
 * With no matching adapter yet nothing happens. Null submits nothing.
 */
fun submitItems(view: View, items: Any?) {
    // Only RecyclerView and ViewPager2 have an adapter here. For any other view, every kind of
    // items leads to no action.
    val adapter = when (view) {
        is RecyclerView -> view.adapter
        is ViewPager2 -> view.adapter
        else -> null
    }
    // The casts below are unchecked, so list elements reach adapters as Any with no type check. In
    // the List branch, an adapter that is both a ListAdapter and an ItemAdapter or
    // SettableItemsAdapter takes the ListAdapter path.
    @Suppress("UNCHECKED_CAST")
    when (items) {
        // For the source kinds below, a RecyclerView without an adapter gets a new one, but a
        // ViewPager2 gets one only for an ItemListController. The source is connected only when
        // the adapter is an ItemAdapter (DiffListManager, DiffListAdapter) or a
        // SettableItemsAdapter (ItemListController).
        null -> return
        is RecyclerView.Adapter<*> -> {
            // Setting the same adapter again would make the view drop and rebind its item views,
            // so an identical instance is skipped.
            if (adapter === items) return
            // ViewPager2's adapter setter is typed with ViewHolder, so the wildcard adapter is
            // cast there; RecyclerView accepts it as it is.
            when (view) {
                is RecyclerView -> view.adapter = items
                is ViewPager2 -> view.adapter = items as RecyclerView.Adapter<RecyclerView.ViewHolder>
            }
        }
        // A list with no adapter yet gets the one its items feed (as bindViewState's set-up does).
        // A row's list that shows another list (a pooled row's, from another section) is emptied first, so it starts at its first item.
        is DiffListManager -> (adapter ?: (view as? RecyclerView)?.let { list -> SavedStateListAdapter().also { list.adapter = it } })
            .also { (it as? BindableListAdapter<*, *, *>)?.takeIf { shown -> shown.currentList != items.currentList() }?.submitList(null, null) }
            .let { (it as? ItemAdapter)?.let { items.setListAdapter(it) } }
        is ItemListController -> (adapter ?: (view as? RecyclerView)?.let { list -> BindableItemsAdapter().also { list.adapter = it } }
            ?: (view as? ViewPager2)?.let { pager -> BindableItemsAdapter().also { pager.adapter = it } })
            .let { (it as? SettableItemsAdapter)?.let { items.setAdapter(it) } }
        is app.diff.DiffListAdapter<*> -> (adapter ?: (view as? RecyclerView)?.let { list -> SavedStateListAdapter().also { list.adapter = it } })
            .let { (it as? ItemAdapter)?.let { items.setListAdapter(it) } }
        is List<*> -> when (adapter) {
            is ListAdapter<*, *> -> (adapter as ListAdapter<Any?, *>).submitList(items)
            is ItemAdapter -> adapter.submitList(items as List<Any>, null)
            is SettableItemsAdapter -> adapter.setItems(items as List<Any>)
            // A list of rows with no adapter yet (the list sheet's) gets the one that shows such rows.
            null -> if (view is RecyclerView && items.all { it is BindableItem }) {
                // The all check is true for an empty list, so an empty list of rows still installs
                // an empty BindableItemsAdapter. A ViewPager2, or a list holding other item types,
                // gets nothing when it has no adapter.
                BindableItemsAdapter().also { view.adapter = it }.setItems(items as List<Any>)
            }
        }
    }
}

/**
 * These names and all those below forward to submitItems unchanged, so one implementation serves
 * every binding name.
 */
fun setItems(view: View, items: Any?) = submitItems(view, items)
fun bindItems(view: View, items: Any?) = submitItems(view, items)
fun setList(view: View, items: Any?) = submitItems(view, items)
fun setListItems(view: View, items: Any?) = submitItems(view, items)
fun bindList(view: View, items: Any?) = submitItems(view, items)
fun bindItemList(view: View, items: Any?) = submitItems(view, items)
fun bindDiffList(view: View, items: Any?) = submitItems(view, items)
fun setListAdapter(view: View, items: Any?) = submitItems(view, items)
fun setItemsSource(view: View, items: Any?) = submitItems(view, items)
fun setListItemsSource(view: View, items: Any?) = submitItems(view, items)
fun setItemListController(view: View, items: Any?) = submitItems(view, items)
fun setAdapter(view: View, items: Any?) = submitItems(view, items)
fun submit(view: View, items: Any?) = submitItems(view, items)
fun bindSections(view: View, items: Any?) = submitItems(view, items)
fun setPagerItems(view: View, items: Any?) = submitItems(view, items)
fun setListState(view: View, items: Any?) = submitItems(view, items)
fun bindEventState(view: View, items: Any?) = submitItems(view, items)
