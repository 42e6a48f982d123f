/*
 * Runs a MainTabEventCollector while the fragment is at least STARTED, and restarts it after each
 * stop and start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class EventCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        self.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MainTabEventCollector(self).run()
        }
    }
}
