/*
 * Suspends collecting root bus events from EventBus, passing each to one EventBusCollector for the
 * fragment; it returns only if the event flow completes.
 */
package app.explore

import app.dialog.RootEvent as BusEvent
import app.dialog.EventBus
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class LoadEventsCoroutine(private val fragment: MainRootFragment) {
    suspend operator fun invoke() {
        EventBus.events.filterIsInstance<BusEvent>().collectLatest(EventBusCollector(fragment)::invoke)
    }
}
