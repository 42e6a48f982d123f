/*
 * Passes each deeplink event to a DeeplinkEventFunction for the root fragment, and collectLatest
 * cancels unfinished handling when a newer event arrives.
 */
package app.explore

import app.dialog.DeeplinkEvent
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

class RootStartedCollector(private val fragment: MainRootFragment) {
    suspend fun collect() {
        DeeplinkEvent.eventFlow
            .collectLatest(DeeplinkEventFunction(null, fragment) as suspend (Any?) -> Unit)
    }
}
