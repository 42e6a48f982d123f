/*
 * Collects state only while the fragment's lifecycle is at least STARTED. repeatOnLifecycle starts
 * a fresh CollectStateCoroutine on each start, cancels it on each stop, and suspends until the
 * lifecycle is destroyed.
 */
package app.receipt.upload

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.webview.WebFragment

class LifecycleCollectCoroutine(
    private val fragment: WebFragment,
    private val viewModel: WebViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectStateCoroutine(fragment, viewModel).run()
        }
    }
}
