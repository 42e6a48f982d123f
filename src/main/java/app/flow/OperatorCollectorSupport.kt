package app.flow

import app.common.LocalizedStringResolver
import app.list.DiffListManager
import kotlinx.coroutines.CancellationException

/**
 * Thrown by [OperatorCollector] kind 2 once the first matching value is stored, to stop the upstream
 * collection (the job kotlinx-coroutines' own internal abort exception does for its first() operators;
 * that one is internal to the library). [owner] is the collector that threw it, so the collecting
 * side can tell its own abort from another one.
 */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/** Formatted string lookup in the app's chosen language ([LocalizedStringResolver.getString] with arguments). */
internal fun LocalizedStringResolver.getFormattedString(id: Int, vararg formatArgs: Any?): String =
    getLocalizedContext().getString(id, *formatArgs)

/** Number of items the manager currently holds. */
internal val DiffListManager.size: Int get() = currentList().size
