/*
 * Runs the badge collection only while the fragment is at least STARTED. The collection is
 * cancelled when the fragment drops below that state and restarted when it returns.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.root.MainRootFragment

internal class MainRootStartedWaiter(
    private val fragment: MainRootFragment,
) {

    suspend operator fun invoke() {
        this.fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MainRootFlowCollector(fragment)()
        }
    }
}
