package reservation

import app.list.DiffListManager

/** The list a [DiffListManager] shows now (property form of currentList(), as ReservationViewModel reads it). */
internal val DiffListManager.currentList: List<Any>
    get() = currentList()
