package app.collectors

import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream side of the merged flow operators OffsetFlowCollector picks by index: each value of the
 * upstream source goes on to [downstream]; [kind] is the variant (2..15).
 */
class MappedFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // kinds 2-12, 14, 15: no evidence beyond OffsetFlowCollector's index switch (the only
            // user, SplashFlowCollector, takes index 11 = kind 14); the value goes on unchanged.
            else -> downstream.emit(value)
        }
    }
}
