package app.flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flag derived from each upstream value, chosen by [kind]:
 * kind 9 (BrisaVelViewModel.analysesFlow, the `hasFilter` of the timeline filter row): true while
 * any filter tag is selected.
 */
class MappedFlow(private val upstream: Flow<Any?>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            val mapped = when (kind) {
                9 -> !(value as List<*>).isEmpty()
                // kind N: no evidence beyond BrisaVelViewModel; a present value counts as set
                else -> value != null
            }
            collector.emit(mapped)
        }
    }
}
