package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.HomeFragment

/**
 * Collection restarts each time the fragment reaches STARTED and runs only when a stored filter
 * loads.
 */
private suspend fun HomeFragment.collectWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        if (viewModel.loadStoredFilter()) {
            stateFlow.collect(HomeStateCollector(this@collectWhenStarted, mode = 0))
        }
    }
}
