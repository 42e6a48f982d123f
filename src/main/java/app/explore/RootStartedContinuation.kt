/*
 * Collects UI state each time the fragment reaches STARTED and cancels collection when it drops
 * below that state.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.root.MainRootFragment

suspend fun MainRootFragment.rootStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUiState()
    }
}
