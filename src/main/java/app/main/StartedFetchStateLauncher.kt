/*
 * Restarts fetchState each time the activity reaches STARTED and cancels it when it stops. The
 * function returns only once the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.startedFetchStateLauncher(
    activity: MainActivity
) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    fetchState(activity)
}
