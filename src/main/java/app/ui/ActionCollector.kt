/*
 * Runs a fresh ConfigCollector each time the fragment reaches STARTED, and cancels it whenever the
 * fragment stops.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class ActionCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        self.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ConfigCollector(self).run()
        }
    }
}
