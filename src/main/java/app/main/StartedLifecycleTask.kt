/*
 * Runs StartedTaskBlock each time the activity reaches STARTED and cancels it on stop; invoke
 * suspends until the activity is destroyed.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

class StartedLifecycleTask(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, StartedTaskBlock(activity))
    }
}
