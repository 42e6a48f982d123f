package app.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [upstream] (merged flow operator; [kind] picks the site's variant).
 */
class FlowAdapter(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // kind 0: no evidence beyond RemoteConfigLaunchTask (collectLatest into onRemoteConfigChanged)
            // kind 8: no evidence beyond ConfigCollectTask (collectLatest into onConfigChanged)
            else -> upstream.collect { collector.emit(it) }
        }
    }
}
