/*
 * Runs four startup blocks concurrently in the given scope, then refreshes the activity's data
 * once every block has finished.
 */
package app.main

import app.image.InitializerFactory
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

/**
 * Wraps the block in async through safeInvokeCoroutine, so an Exception is logged rather than
 * failing the Deferred or cancelling the scope.
 */
private fun CoroutineScope.launchSafely(block: () -> Unit): Deferred<Unit> {
    return async {
        safeInvokeCoroutine (
            block
        )
    }
}

internal suspend fun startupChecksCoroutine(scope: CoroutineScope, activity: MainActivity) {
    joinAll(
        scope.launchSafely(block = EventPayload(activity, 3)),
        scope.launchSafely(block = InitializerFactory(20)),
        scope.launchSafely(block = EventPayload(activity, 4)),
        scope.launchSafely(block = InitializerFactory(21)),
    )

    // Reached only after joinAll, so every block has either completed or failed and been logged.
    activity.refreshData()
}
