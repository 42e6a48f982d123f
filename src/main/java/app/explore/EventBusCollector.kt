/*
 * Treats every root bus event alike, whatever it holds: tags the pool with "EventBus", logs, then
 * launches dispatchLogout on the fragment's view lifecycle scope.
 */
package app.explore

import androidx.lifecycle.lifecycleScope
import app.dialog.RootEvent as BusEvent
import app.logging.Logger2
import app.pool2.PoolRegistry
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.launch

class EventBusCollector(private val fragment: MainRootFragment) {
    operator fun invoke(event: BusEvent) {
        PoolRegistry.pool.tag("EventBus")
        Logger2.d()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            dispatchLogout(fragment)
        }
    }
}
