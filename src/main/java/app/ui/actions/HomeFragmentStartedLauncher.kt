/*
 * Runs the home auto-refresh check each time the fragment reaches STARTED, and cancels it when the
 * fragment drops below that state.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.HomeFragment

suspend fun launchHomeFragmentStarted(
    fragment: HomeFragment,
    viewModel: HomeViewModel
) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        HomeAutoRefreshCheck(viewModel, fragment)
    }
}
