package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow whose [block] runs for each collector (the `flow { }` builder, as the skin-log
 * detail screen uses it). [kind] is the builder's id at the call sites; kind 3 is the only one
 * they pass.
 */
class LambdaFlow<T>(
    val kind: Int,
    block: suspend FlowCollector<T>.() -> Unit,
) : Flow<T> by flow(block)
