/*
 * While the activity is at least started, keeps its current launch set to the latest Launch event
 * from the shared navigation flow.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.EventBus as CommonNavigationHolder
import app.dialog.Launch
import jalvitro.mobile.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

suspend fun SplashLaunchStarter(activity: MainActivity) {
    // repeatOnLifecycle suspends until the activity is destroyed, restarting collection each time
    // it returns to STARTED.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CommonNavigationHolder.commonNavigationFlow
            .filterIsInstance<Launch>()
            .collectLatest { service ->
                activity.currentLaunch = service
            }
    }
}
