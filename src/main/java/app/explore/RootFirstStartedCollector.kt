/*
 * Runs the DefaultMoveAction collector each time the fragment is STARTED and cancels it when the
 * fragment drops below STARTED.
 */
package app.explore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.root.MainRootFragment

internal suspend fun rootFirstStartedCollector(rootFragment: MainRootFragment) {
  rootFragment.repeatOnLifecycle(Lifecycle.State.STARTED) { rootSecondaryLoader(rootFragment) }
}
