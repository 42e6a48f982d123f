/*
 * Collects the ActivityEvent bus and hands each event to ViewModelEventHandler; with
 * collectLatest, a newer event cancels a handler that is still running.
 */
package app.main

import events.ActivityEvent
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EventCollectionJob(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        ActivityEvent.bus.events.collectLatest(
            ViewModelEventHandler(activity)
        )
    }
}
