/*
 * While the login fragment is at least STARTED, each event from the wrapped bus flow goes to a new
 * LoginRootEventHandler; collectLatest cancels an unfinished handler when a newer event arrives.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.EventBus
import jalvitro.mobile.ui.root.LoginRootFragment
import kotlinx.coroutines.flow.collectLatest
import app.explore.IndexedFlowMapper as EventBusFilteredFlow

suspend fun loginRootLifecycle(fragment: LoginRootFragment) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
			EventBusFilteredFlow(EventBus.events, 0)
				.collectLatest { event ->
					LoginRootEventHandler(fragment).invoke(event)
				}
		}
