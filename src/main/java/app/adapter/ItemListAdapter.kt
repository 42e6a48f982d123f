package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.list.DiffListManager

/**
 * The list holder an analyses card hands its list to: the [DiffListManager] the card's binding
 * connects to its RecyclerView.
 */
typealias ItemListAdapter = DiffListManager

/**
 * Builds an [ItemListAdapter] comparing items with [itemCallback] (a callback typed for the card
 * items, such as app.home.cards.ItemDiffCallback); it holds no list until one is submitted.
 */
@Suppress("UNCHECKED_CAST")
fun ItemListAdapter(itemCallback: DiffUtil.ItemCallback<*>): ItemListAdapter =
    DiffListManager(itemCallback as DiffUtil.ItemCallback<Any>)
