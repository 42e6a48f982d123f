package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * [upstream] with [action] run on each value before it is passed on (`onEach`), as the skin-log
 * screens chain their loaders and collectors. [kind] is the operator's id at the call sites (4).
 */
class TransformedFlow<T>(
    upstream: Flow<T>,
    action: suspend (T) -> Unit,
    val kind: Int,
) : Flow<T> by upstream.onEach(action)
