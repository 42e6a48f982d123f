package app.ui.actions

import app.list.DiffListManager

/** The items a DiffListManager currently shows (home and review lists read it as `value`). */
val DiffListManager.value: List<Any>
    get() = currentList()
