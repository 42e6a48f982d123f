/*
 * Invokes RefreshStateFunction as a coroutine block each time the root fragment reaches STARTED.
 * repeatOnLifecycle cancels the block whenever the fragment drops below STARTED.
 */
package app.explore

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.root.MainRootFragment

class RootStartedSyncLauncher(private val fragment: MainRootFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (RefreshStateFunction(null, fragment) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
