/*
 * Runs observeTrackingCoroutine only while the activity is STARTED, relaunching it each time the
 * activity starts again.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity

internal suspend fun MainActivity.mainActivityStartedTask() =
    repeatOnLifecycle(state = Lifecycle.State.STARTED) {
        observeTrackingCoroutine()
    }
