package app.main

import app.dialog.TwoButtonAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The event-bus flow narrowed to the events one collector handles, chosen by [kind]:
 * kind 2 passes only [TwoButtonAction] prompts (FlowCollectorCoroutine hands them to
 * ErrorDialogEventHandler, which casts each event to TwoButtonAction).
 */
class EventFilterFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { event ->
            val passes = when (kind) {
                2 -> event is TwoButtonAction
                // kind N: no evidence beyond FlowCollectorCoroutine; passes every event
                else -> true
            }
            if (passes) collector.emit(event)
        }
    }
}
