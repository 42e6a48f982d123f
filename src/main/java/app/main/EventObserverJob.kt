/*
 * Collects dialog EventBus events and passes each one to a single AppUpdateCheckJob; with
 * collectLatest, a newer event cancels a call that is still suspended.
 */
package app.main

import app.dialog.EventBus as AppEvent
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class EventObserverJob(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        AppEvent.events.collectLatest(
            AppUpdateCheckJob(activity)
        )
    }
}
