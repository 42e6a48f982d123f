package app.ui.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in [scope] so that it runs while the fragment's view is STARTED: it is
 * cancelled when the view stops and started again each time it returns to STARTED. Call it once
 * the view exists (onViewCreated).
 */
fun Fragment.launchOnStarted(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job {
    val owner = viewLifecycleOwner
    return scope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
