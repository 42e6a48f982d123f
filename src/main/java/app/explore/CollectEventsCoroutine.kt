/*
 * Collects the EventBus event stream through an IndexedFlowMapper built with 5 and passes each
 * mapped item to an EventSheetCoroutine bound to the same fragment. invoke suspends until that
 * collection ends or its coroutine is cancelled.
 */
package app.explore

import kotlinx.coroutines.flow.SharedFlow as n0_2
import app.dialog.EventBus
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.CoroutineScope as G_2

/**
 * Collects the event bus stream and hands each event to [EventSheetCoroutine].
 */
class CollectEventsCoroutine(
    private val fragment: MainRootFragment,
) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val flowHolder = EventBus.events as n0_2<*>
        val mapped = IndexedFlowMapper(flowHolder, 5)
        val collector = EventSheetCoroutine(fragment)
        mapped.collect { collector(it as Any) }
    }
}
