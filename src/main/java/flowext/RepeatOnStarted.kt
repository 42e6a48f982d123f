package flowext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] each time the fragment's view reaches STARTED and cancels it when the view stops.
 * Suspends until the view is destroyed; call it from a coroutine of the view's lifecycle scope.
 */
suspend fun Fragment.repeatOnStarted(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}

/**
 * Launches [block] in [scope] so that it runs while [fragment]'s view is STARTED: it is cancelled
 * when the view stops and started again each time it returns to STARTED.
 */
fun repeatOnStarted(fragment: Fragment, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
    val owner = fragment.viewLifecycleOwner
    return scope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
