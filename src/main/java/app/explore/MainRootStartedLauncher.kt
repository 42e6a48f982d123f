/*
 * Runs a MainRootStartJob for the fragment only while it is at least STARTED.
 */
package app.explore

import jalvitro.mobile.ui.root.MainRootFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class MainRootStartedLauncher(
    private val fragment: MainRootFragment,
) {

    /**
     * repeatOnLifecycle starts a fresh job on each STARTED and cancels it below that state.
     */
    private suspend fun run() = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        MainRootStartJob(fragment = fragment).invoke()
    }

    suspend operator fun invoke() = run()
}
