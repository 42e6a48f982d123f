package app.explore.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.explore.ExploreThemeDetailFragment

/**
 * fragment lifecycle이 STARTED 이상인 동안 tab index collect를 실행하고, 그 아래로 내려가면 cancel.
 */
suspend fun ExploreThemeDetailFragment.ThemeDetailStartedLauncher() {
    // The collect restarts each time the fragment returns to STARTED. This call returns only once
    // the fragment is destroyed.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        TreatmentsCollectJob()
    }
}
