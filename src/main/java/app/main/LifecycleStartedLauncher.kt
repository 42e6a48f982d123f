/*
 * Runs StartedStateCollector only while the activity is at least STARTED.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity

/**
 * STARTED 상태에서 화면 상태 수집을 반복합니다.
 */
suspend fun LifecycleStartedLauncher(MainActivity: MainActivity) {
    // This call suspends until the activity is destroyed, so the calling coroutine stays busy
    // until then.
    MainActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        StartedStateCollector(MainActivity)
    }
}
