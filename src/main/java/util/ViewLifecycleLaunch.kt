package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in [scope], the view lifecycle's scope the caller passes
 * (viewLifecycleOwner.lifecycleScope), so the work stops when the view is destroyed.
 * No evidence beyond DeveloperDSButtonFragment for anything more than that launch.
 */
fun launchWithViewLifecycle(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch(block = block)
