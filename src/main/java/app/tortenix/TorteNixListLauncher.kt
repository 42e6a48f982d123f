/*
 * While the fragment is at least STARTED, collects showActionSheetEvent into a mode-1 collector
 * that opens the delete-all list sheet; collection restarts on each start.
 */
package app.tortenix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

suspend fun TorteNixFragment.launchListCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { navigator.showActionSheetEvent.collect(TorteNixCollector(fragment = this@launchListCollector, mode = 1)) }
}
