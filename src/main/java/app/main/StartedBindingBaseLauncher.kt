/*
 * Runs bindingBase each time the activity reaches STARTED and cancels it when the activity drops
 * below STARTED. The function returns only once the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.startedBindingBaseLauncher(
    activity: MainActivity
) = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    bindingBase(activity)
}
