package app.explore

import app.list.DiffListManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The event cells a near card currently shows. */
val DiffListManager.events: List<Any> get() = currentList()

/** Runs the near-event impression block in the caller's coroutine. */
suspend operator fun NearEventImpressionCoroutine.invoke() {
    @Suppress("UNCHECKED_CAST")
    val block = this as suspend CoroutineScope.() -> Unit
    coroutineScope { block(this) }
}
