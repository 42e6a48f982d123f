package app.ui.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in [scope] so that it runs while the fragment's view is at least CREATED: it
 * keeps running while the view is stopped and ends when the view is destroyed. Call it once the
 * view exists (onViewCreated).
 */
fun Fragment.launchOnCreated(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
    val owner = viewLifecycleOwner
    return scope.launch { owner.repeatOnLifecycle(Lifecycle.State.CREATED, block) }
}
