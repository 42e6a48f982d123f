/*
 * Collects RootEvents from the EventBus. With collectLatest, a new event cancels any handler for
 * an earlier event that is still running.
 */
package app.explore

import app.dialog.EventBus
import app.dialog.RootEvent
import kotlinx.coroutines.flow.filterIsInstance
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun rootInitialLoader(rootFragment: MainRootFragment) {
  EventBus.events.filterIsInstance<RootEvent>().collectLatest {
    rootEventCollector(it, rootFragment)
  }
}
