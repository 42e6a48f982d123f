/*
 * Handles a RootEvent by writing a debug log, showing a snackbar and starting logout.
 */
package app.explore

import app.dialog.RootEvent
import app.logging.Logger2
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import androidx.lifecycle.lifecycleScope

internal suspend fun rootEventCollector(event: Any, rootFragment: MainRootFragment) {
  // Debug trace of the received event
  Logger.tag("EventBus")
  event.toString()
  Logger2.d()
  // The cast throws for any other type, so callers must filter to RootEvent first.
  val value = event as RootEvent
  rootFragment.viewModel.showSnackbarResource(2132019245)
  // Logout runs in its own view-lifecycle coroutine, so a later event cancelling this handler does
  // not stop it.
  rootFragment.viewLifecycleOwner.lifecycleScope.launch { mainRootLogout(rootFragment) }
}
