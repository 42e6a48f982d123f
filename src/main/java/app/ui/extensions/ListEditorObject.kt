package app.ui.extensions

import app.list.DiffListManager

/** The list helpers called through their holder name, as `ListEditor.appendItems(manager, list)`. */
object ListEditor {
    fun <T : Any> appendItems(manager: DiffListManager, list: List<T>) = manager.appendItems(list)
}
