package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.home.HomeFragment
import kotlinx.coroutines.CoroutineScope

/**
 * HomeFragment's RESUMED launch block (`lifecycleScope.launch(block = HomeResumedLauncher(this,
 * null))`): each time home resumes it runs HomeResumedCollector, the compiled body that resets the
 * tag selection without an access token and otherwise applies the pending result.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun HomeResumedLauncher(fragment: HomeFragment, completion: Any?): suspend CoroutineScope.() -> Unit = {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        (HomeResumedCollector(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
