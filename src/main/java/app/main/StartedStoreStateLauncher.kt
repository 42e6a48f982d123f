/*
 * Restarts startedStatusLauncher each time the activity reaches STARTED and cancels it when it
 * stops, until the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.startedStoreStateLauncher(
    activity: MainActivity
) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    startedStatusLauncher(activity)
}
