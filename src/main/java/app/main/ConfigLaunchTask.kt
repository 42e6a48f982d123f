/*
 * Runs config collection while the activity is STARTED, cancelling it on stop and restarting it on
 * each start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity

internal suspend fun MainActivity.configLaunchTask() =
    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        configCollectTask()
    }
