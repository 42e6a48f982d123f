/*
 * Wraps an upstream flow and chooses by kind which adapter collector sits between it and the
 * caller's collector. Kind 0 gates values through a per-collect flag, kind 1 watches a StateFlow
 * and treats its own abort as completion, and other kinds map values through a ValueMapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.mapping.ValueMapper
import app.state.StateCondition
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.AbortFlowException

class OperatorFlow(
    val upstream: Flow<Any?>,
    val context: Any?,
    val kind: Int
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // A new flag for each collect call keeps separate collectors from sharing gate
                // state.
                val flag = Ref.BooleanRef()
                upstream.collect(FlagGatedCollector(flag, collector, context as GateCondition))
            }
            1 -> {
                // A StateFlow never completes on its own, so for kind 1 the owned abort is the
                // only normal end of collection.
                val state = upstream as StateFlow<Any?>
                val wrapper = BridgeCollector(context as StateCondition, collector)
                try {
                    state.collect(wrapper)
                } catch (boundary: AbortFlowException) {
                    // Only the abort raised by this collector ends the collection quietly
                    if (boundary.owner !== wrapper) throw boundary
                }
            }
            else -> {
                val wrapper = BridgeCollector(collector, context as ValueMapper, 2)
                upstream.collect(wrapper)
            }
        }
    }
}
