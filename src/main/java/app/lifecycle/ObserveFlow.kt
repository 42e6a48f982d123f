package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts one collector in [scope] (a view lifecycle scope), so it stops with that scope and a
 * new view starts it again.
 */
fun observeFlow(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)

/**
 * Starts the first observer of a screen (its initial state) in [scope], like [observeFlow].
 */
fun observeInit(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)
