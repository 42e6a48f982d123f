/*
 * Runs collectFlowCoroutine only while the activity is at least STARTED, cancelling it on stop and
 * restarting it on each start.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity

internal suspend fun MainActivity.launchWhenStartedCoroutine() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFlowCoroutine()
    }
}
