package flow

import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a (mutable) state flow: readers can collect and read value but not set it. */
class ReadOnlyStateFlow<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
