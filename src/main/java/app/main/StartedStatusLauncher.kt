/*
 * Collects AppDispatchers events through a TransformedFlow with case 5. ExplorerPresenter gets the
 * latest event, and a newer event cancels its work on the previous one.
 */
package app.main

import app.dialog.EventBus as AppDispatchers
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend inline fun CoroutineScope.startedStatusLauncher(
    activity: MainActivity
) = TransformedFlow(AppDispatchers.events, 5).collectLatest(
    ExplorerPresenter(null, activity)
)
