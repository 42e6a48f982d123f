package app.flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a mutable state flow: exposes the current value and collection, while writes
 * stay with the owner of [source].
 */
class StateHolder<T>(val source: MutableStateFlow<T>) : StateFlow<T> by source
