package model

import app.list.DiffListManager

/**
 * A list a card hands to its RecyclerView (the binding submits it and reads its items): the
 * card's DiffListManager. T is the item type the binding names; DiffListManager holds Any.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Submittable<T> = DiffListManager

/** The items the manager currently holds. */
val DiffListManager.items: List<Any> get() = currentList()
