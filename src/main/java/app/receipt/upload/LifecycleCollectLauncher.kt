/*
 * Runs ScreenStateCollector each time the fragment's lifecycle reaches CREATED, and cancels it
 * whenever the lifecycle drops below that state.
 */
package app.receipt.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.webview.WebFragment

suspend fun LifecycleCollectLauncher(fragment: WebFragment) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) ScreenStateCollector@{ ScreenStateCollector(fragment) }
}
