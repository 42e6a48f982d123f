/*
 * Runs the view model's ProgressCollector for the fragment each time it reaches STARTED;
 * repeatOnLifecycle cancels it on stop and restarts it.
 */
package app.login.find

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.login.find.FindFragment

class FindStartCollector(
    private val viewModel: FindViewModel,
    private val fragment: FindFragment,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.ProgressCollector(fragment)
        }
    }
}
