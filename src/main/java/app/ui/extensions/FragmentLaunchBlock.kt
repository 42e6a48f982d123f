/*
 * Wraps a suspend block so that run starts it each time the fragment's own lifecycle reaches
 * CREATED and cancels it when the lifecycle falls below that state.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class FragmentLaunchBlock(
    private val fragment: Fragment,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}
