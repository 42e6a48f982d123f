/*
 * Collects MoveAction events from the EventBus and navigates for each one. A newer event cancels a
 * navigation handler that is still running.
 */
package app.explore

import app.dialog.EventBus
import app.dialog.MoveAction
import kotlinx.coroutines.flow.filterIsInstance
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun rootTertiaryLoader(rootFragment: MainRootFragment) {
  EventBus.events.filterIsInstance<MoveAction>().collectLatest {
    rootNavigationCollector(it, rootFragment)
  }
}
