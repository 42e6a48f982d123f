/*
 * Restarts the order state collection on every start and cancels it on every stop, until the
 * activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.startedOrderStateLauncher(
    activity: MainActivity
) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    collectOrderStateFlow(activity)
}
