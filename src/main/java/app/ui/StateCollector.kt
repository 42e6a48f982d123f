/*
 * Sends the navigator's loginEventsFlow to a StateEventHandler; flowWithLifecycle collects only
 * while the fragment lifecycle is at least CREATED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flow.StateEventHandler

internal class StateCollector(
    private val self: BaseFragment
) {
    suspend fun run() {
        self.navigator.loginEventsFlow.flowWithLifecycle(
            self.lifecycle,
            Lifecycle.State.CREATED
        ).collect(StateEventHandler(self))
    }
}
