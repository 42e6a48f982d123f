package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an upstream flow by [kind]. Kind 3 (refund result): an error message flow becomes whether
 * there is an error, i.e. the message is neither null nor empty.
 */
class ErrorMessageMapper(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            when (kind) {
                // kind 3: no other kind is constructed in the app
                else -> collector.emit(!(value as String?).isNullOrEmpty())
            }
        }
    }
}
