package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Runs [block] in [scope] while its lifecycle is at least RESUMED: the block is suspended while
 * the lifecycle is below RESUMED and cancelled when the scope's lifecycle is destroyed.
 */
@Suppress("DEPRECATION")
fun repeatOnResumed(scope: LifecycleCoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launchWhenResumed(block)
