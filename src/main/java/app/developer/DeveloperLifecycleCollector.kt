/*
 * Restarts DeveloperStateCollector each time the fragment reaches CREATED and cancels it whenever
 * the lifecycle drops below that state.
 */
package app.developer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.developer.DeveloperModeFragment

class DeveloperLifecycleCollector(private val fragment: DeveloperModeFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            DeveloperStateCollector(fragment).run()
        }
    }
}
