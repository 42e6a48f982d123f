/*
 * Runs a new StateCollector while the fragment is at least STARTED. repeatOnLifecycle cancels it
 * on stop and starts a fresh one on the next start.
 */
package review.write.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

class LifecycleStateCollector(
    private val fragment: WriteReviewFragment,
    private val viewModel: WriteReviewViewModel,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateCollector(viewModel, fragment).collect()
        }
    }
}
