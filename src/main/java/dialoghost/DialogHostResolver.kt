package dialoghost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object DialogHostResolver {

    /**
     * Launches [block] in [scope] so that it runs only while [owner] is at least STARTED: it is
     * cancelled when the owner stops and started again on each return to STARTED.
     */
    fun launchWithLifecycle(
        owner: LifecycleOwner,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
