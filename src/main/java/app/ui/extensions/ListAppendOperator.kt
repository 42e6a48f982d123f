package app.ui.extensions

import app.list.DiffListManager

/** `manager += items` appends the items after the current list (see [appendItems]). */
operator fun <T : Any> DiffListManager.plusAssign(list: List<T>) = appendItems(list)
