/*
 * Gives the RecyclerView and View binding adapters a receiver form. Each function passes its
 * receiver and arguments on to the adapter or extension that does the work. Only the pool setter
 * filters anything: it drops a null pool.
 */
@file:JvmName("RecyclerViewBindingExt")
package app.binding.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jalvitro.mobile.domain.model.enums.CardPadding

// Receiver forms of the RecyclerView binding adapters, as the Kotlin bindings call them.

fun RecyclerView.bindEventState(items: Any?) = submitItems(this, items)

fun RecyclerView.setItemAnimator() = setItemAnimator(this)

fun RecyclerView.setItemSpacing(
    cardPadding: CardPadding,
    orientation: Int,
    startSpacingPosition: Int,
    topPadding: CardPadding?,
    bottomPadding: CardPadding?
) = setItemSpacingAndPadding(cardPadding, orientation, startSpacingPosition, topPadding, bottomPadding)

/**
 * The view-first form spaces items only when this view is a RecyclerView. The horizontal gap is
 * the dimension read from resView's resources plus extra, and the vertical gap is 0.
 */
fun View.setItemSpacing(dimenRes: Int, resView: View, extra: Float) = setItemSpacing(this, dimenRes, resView, extra)

fun RecyclerView.setList(items: Any?) = setList(this, items)

/** A null pool leaves the list's own pool. */
fun RecyclerView.setLinearRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
    if (recycledViewPool != null) setLinearRecycledViewPool(recycledViewPool)
}

fun RecyclerView.bindItems(items: Any?) = bindItems(this, items)
