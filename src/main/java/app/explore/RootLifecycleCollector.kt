/*
 * Runs RootStateCollector each time the fragment reaches STARTED, cancelling it below STARTED and
 * restarting it on return.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import jalvitro.mobile.ui.root.MainRootFragment

class RootLifecycleCollector(
    private val fragment: MainRootFragment,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RootStateCollector(fragment).collect()
        }
    }
}
