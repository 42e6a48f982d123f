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

/**
 * The launch block of HomeFragment's STARTED collection (`lifecycleScope.launch(block =
 * HomeLifecycleLambda(this, null))`); the second argument is the unused completion slot of the
 * compiled lambda.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeLifecycleLambda(fragment: HomeFragment, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { fragment.collectWhenStarted() }

/** HomeFragment's STARTED launch block: the auto-refresh check (launchHomeFragmentStarted). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeStartedLauncher(fragment: HomeFragment, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { launchHomeFragmentStarted(fragment, fragment.viewModel) }
