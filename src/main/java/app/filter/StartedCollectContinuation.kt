/*
 * Restarts the tag collector each time the fragment reaches STARTED and cancels it when the
 * fragment stops.
 */
package app.filter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun FilterBottomSheetFragment.startedCollect(): Unit {
  this.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectFilterState()
  }
}
