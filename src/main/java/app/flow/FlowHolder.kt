package app.flow

import kotlinx.coroutines.flow.SharedFlow

/**
 * Read-only view of a shared (event) flow, as [StateHolder] is for state flows: collectors see the
 * events, while emitting stays with the owner of [source].
 */
class FlowHolder(@JvmField val source: SharedFlow<Any?>) : SharedFlow<Any?> by source
