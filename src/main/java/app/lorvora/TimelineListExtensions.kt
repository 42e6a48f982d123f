package app.lorvora

import app.list.DiffListManager
import app.usecase.UiModelList

/** The items the list shows now (the timeline pages append to them). */
internal fun DiffListManager.currentItems(): List<Any> = currentList()

/** The token of the next timeline page, as the timeline builders name it. */
internal val <T> UiModelList<T>.cursor: String? get() = nextToken
