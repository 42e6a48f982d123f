/*
 * While the fragment is at least STARTED, collects showInfoEvent into a mode-0 collector that
 * opens the info sheet; stopping cancels collection until the next start.
 */
package app.tortenix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment

suspend fun TorteNixFragment.launchLoadCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { navigator.showInfoEvent.collect(TorteNixCollector(fragment = this@launchLoadCollector, mode = 0)) }
}
