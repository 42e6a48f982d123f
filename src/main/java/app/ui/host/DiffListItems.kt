package app.ui.host

import app.list.DiffListManager

/** The items the list shows now (ActionDispatcher reads a recycler state's cells under this name). */
fun DiffListManager.items(): List<Any> = currentList()
