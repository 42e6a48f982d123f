/*
 * Runs the deeplink collector only while the root fragment is at least STARTED, and starts it
 * again each time the fragment returns to that state.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.root.MainRootFragment

class RootStartedLauncher(private val fragment: MainRootFragment) {
    suspend fun launch() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RootStartedCollector(fragment).collect()
        }
    }
}
