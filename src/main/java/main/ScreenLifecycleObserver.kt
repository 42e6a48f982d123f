package main

import androidx.lifecycle.LifecycleOwner
import app.main.LifecycleStartedLauncher
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the screen state of [activity] while [owner] is STARTED (restarted on each start).
 */
class ScreenLifecycleObserver(
    private val activity: MainActivity,
    private val owner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        LifecycleStartedLauncher(activity)
    }
}
