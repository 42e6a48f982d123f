package app.report

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jalvitro.mobile.ui.screen.report.ReportContentFragment

class ReportContentStateCollector(
    val fragment: ReportContentFragment,
){
    suspend fun collect(){
        // This suspends until the lifecycle is destroyed. Collection restarts each time STARTED is
        // reached and is cancelled when the state drops below it.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ReportContentInitializer(fragment).collect()
        }
    }
}
