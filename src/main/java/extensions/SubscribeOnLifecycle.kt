package extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the collection [block] in [scope], a lifecycle's scope (the view lifecycle's for
 * DevRadarChartFragment), so it is cancelled with that lifecycle. No evidence beyond that caller.
 */
fun subscribeOnLifecycle(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)
