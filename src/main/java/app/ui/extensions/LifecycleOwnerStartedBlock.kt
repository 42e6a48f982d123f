/*
 * Wraps a suspend block so that run starts it each time the owner reaches STARTED and cancels it
 * when the owner stops; run suspends until the lifecycle is destroyed.
 */
package app.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleOwnerStartedBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun run() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
