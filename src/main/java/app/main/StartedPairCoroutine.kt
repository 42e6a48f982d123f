/*
 * Reruns viewModelObserver with both activity arguments on every start and cancels it at each
 * stop. The function returns once the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.startedPair(
    activity: MainActivity,
    scope: MainActivity
) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModelObserver(activity, scope)
}
