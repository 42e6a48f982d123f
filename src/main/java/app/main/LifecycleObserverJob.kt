/*
 * Collects keyboard events only while the activity is at least STARTED and restarts collection
 * each time it returns to that state.
 */
package app.main

import jalvitro.mobile.ui.MainActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainActivity.asyncAddObserver() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { NetworkStateJob() }
}
