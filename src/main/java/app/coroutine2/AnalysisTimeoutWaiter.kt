package app.coroutine2

import kotlinx.coroutines.delay

import app.dialog.AnalysesTimeOutEvent
import app.dialog.EventBus as CommonNavigationHolder

class AnalysisTimeoutWaiter(
    private val owner: BrisaVelService
) {
    /**
     * If the calling coroutine is cancelled during the delay, the event is never posted.
     */
    suspend fun waitForTimeout() {
        // Post the analysis time-out event after one minute
        delay(1000L * 60)
        CommonNavigationHolder.post(AnalysesTimeOutEvent())
    }
}
