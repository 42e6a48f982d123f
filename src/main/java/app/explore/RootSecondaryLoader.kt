/*
 * Collects DefaultMoveAction events and passes each one to ExplorerEventBusCoroutine, which is
 * invoked as a suspend function taking Any?. A newer event cancels handling of the previous one.
 */
package app.explore

import app.dialog.EventBus
import app.dialog.DefaultMoveAction
import kotlinx.coroutines.flow.filterIsInstance
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun rootSecondaryLoader(rootFragment: MainRootFragment) {
  EventBus.events.filterIsInstance<DefaultMoveAction>().collectLatest {
    (ExplorerEventBusCoroutine(null, rootFragment) as suspend (Any?) -> Unit).invoke(it)
  }
}
