/*
 * Collects event-bus events only while the activity is at least STARTED.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.MainActivity

/**
 * STARTED 상태에서 이벤트 버스 수집을 반복합니다.
 */
suspend fun LifecycleStartedCollector(MainActivity: MainActivity) {
    // Collection is cancelled on stop and starts again on each new start.
    MainActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        FlowCollectorCoroutine(MainActivity)
    }
}
